package com.transsion.module.sport;

public final class R {
    private R() {
    }

    public static final class mipmap {


        public static final int app_login_remind = 2131755012;

        public static final int banner_logo = 2131755015;

        public static final int bg_process_bg = 2131755026;

        public static final int common_ic_kcal = 2131755027;

        public static final int common_ic_sport_time = 2131755028;

        public static final int common_ic_step = 2131755029;

        public static final int default_avatar_female = 2131755030;

        public static final int default_avatar_male = 2131755031;

        public static final int default_avatar_neutral = 2131755032;

        public static final int ic_avator_default = 2131755089;

        public static final int ic_camera = 2131755091;

        public static final int ic_exercise_finished = 2131755095;

        public static final int ic_exercise_finished_os_fifteen = 2131755096;

        public static final int ic_exercise_notification = 2131755097;

        public static final int ic_exercise_notification_os_fifteen = 2131755098;

        public static final int ic_health_launch = 2131755099;

        public static final int ic_health_launch_round = 2131755100;

        public static final int ic_launcher = 2131755101;

        public static final int ic_launcher_round = 2131755102;

        public static final int ic_weight_notification = 2131755104;

        public static final int ic_weight_notification_os_fifteen = 2131755105;

        public static final int ifit_round_logo = 2131755106;

        public static final int no_network = 2131755114;

        public static final int share_bg_five = 2131755115;

        public static final int share_bg_four = 2131755116;

        public static final int share_bg_one = 2131755117;

        public static final int share_bg_seven = 2131755118;

        public static final int share_bg_six = 2131755119;

        public static final int share_bg_three = 2131755120;

        public static final int share_bg_two = 2131755121;

        public static final int sport_bg_badminton_detail = 2131755122;

        public static final int sport_bg_badminton_empty = 2131755123;

        public static final int sport_bg_badminton_share = 2131755124;

        public static final int sport_bg_bask_detail = 2131755125;

        public static final int sport_bg_bask_empty = 2131755126;

        public static final int sport_bg_bask_share = 2131755127;

        public static final int sport_bg_cricket_detail = 2131755128;

        public static final int sport_bg_cricket_empty = 2131755129;

        public static final int sport_bg_cricket_share = 2131755130;

        public static final int sport_bg_cycling = 2131755131;

        public static final int sport_bg_cycling_detail = 2131755132;

        public static final int sport_bg_cycling_share = 2131755133;

        public static final int sport_bg_dance_detail = 2131755134;

        public static final int sport_bg_dance_empty = 2131755135;

        public static final int sport_bg_dance_share = 2131755136;

        public static final int sport_bg_elliptical_empty = 2131755137;

        public static final int sport_bg_elliptical_share = 2131755138;

        public static final int sport_bg_empty = 2131755139;

        public static final int sport_bg_football_detail = 2131755140;

        public static final int sport_bg_football_share = 2131755141;

        public static final int sport_bg_gps_status = 2131755142;

        public static final int sport_bg_inddor_cycling_empty = 2131755143;

        public static final int sport_bg_indoor_cycling_detail = 2131755144;

        public static final int sport_bg_indoor_elliptical_detail = 2131755145;

        public static final int sport_bg_indoor_run_detail = 2131755146;

        public static final int sport_bg_indoor_run_empty = 2131755147;

        public static final int sport_bg_indoor_run_share = 2131755148;

        public static final int sport_bg_map_cover = 2131755149;

        public static final int sport_bg_map_cover_share = 2131755150;

        public static final int sport_bg_montain_detail = 2131755151;

        public static final int sport_bg_mountain_empty = 2131755152;

        public static final int sport_bg_mountain_share = 2131755153;

        public static final int sport_bg_rope_detail = 2131755154;

        public static final int sport_bg_rope_empty = 2131755155;

        public static final int sport_bg_rope_share = 2131755156;

        public static final int sport_bg_run_detail = 2131755157;

        public static final int sport_bg_run_share = 2131755158;

        public static final int sport_bg_running = 2131755159;

        public static final int sport_bg_strength_detail = 2131755160;

        public static final int sport_bg_strength_empty = 2131755161;

        public static final int sport_bg_strength_share = 2131755162;

        public static final int sport_bg_swim_detail = 2131755163;

        public static final int sport_bg_swim_emty = 2131755164;

        public static final int sport_bg_swim_share = 2131755165;

        public static final int sport_bg_tracker_example = 2131755166;

        public static final int sport_bg_walk = 2131755167;

        public static final int sport_bg_walk_detail = 2131755168;

        public static final int sport_bg_walk_share = 2131755169;

        public static final int sport_bg_yoga_detail = 2131755170;

        public static final int sport_bg_yoga_empty = 2131755171;

        public static final int sport_bg_yoga_share = 2131755172;

        public static final int sport_common_share_plate = 2131755173;

        public static final int sport_football_not_connect = 2131755174;

        public static final int sport_ic_arr = 2131755175;

        public static final int sport_ic_bad_man = 2131755176;

        public static final int sport_ic_badminton = 2131755177;

        public static final int sport_ic_ball = 2131755178;

        public static final int sport_ic_ball_man = 2131755179;

        public static final int sport_ic_bask_man = 2131755180;

        public static final int sport_ic_basket = 2131755181;

        public static final int sport_ic_cricket_man = 2131755182;

        public static final int sport_ic_cycleman = 2131755183;

        public static final int sport_ic_cycling_man = 2131755184;

        public static final int sport_ic_dance = 2131755185;

        public static final int sport_ic_dance_man = 2131755186;

        public static final int sport_ic_ella = 2131755187;

        public static final int sport_ic_elliptical_man = 2131755188;

        public static final int sport_ic_goal_setting = 2131755189;

        public static final int sport_ic_indoor_run_man = 2131755190;

        public static final int sport_ic_lock = 2131755191;

        public static final int sport_ic_map = 2131755192;

        public static final int sport_ic_montain = 2131755193;

        public static final int sport_ic_montain_man = 2131755194;

        public static final int sport_ic_ring = 2131755195;

        public static final int sport_ic_rope = 2131755196;

        public static final int sport_ic_rope_man = 2131755197;

        public static final int sport_ic_runningman = 2131755198;

        public static final int sport_ic_setting = 2131755199;

        public static final int sport_ic_sort = 2131755200;

        public static final int sport_ic_strength_man = 2131755201;

        public static final int sport_ic_swim = 2131755202;

        public static final int sport_ic_swim_man = 2131755203;

        public static final int sport_ic_walkman = 2131755204;

        public static final int sport_ic_yoga = 2131755205;

        public static final int sport_ic_yoga_man = 2131755206;

        public static final int sport_indoor_cycling_share = 2131755207;

        public static final int sport_logo_google = 2131755208;

        public static final int sport_start_btn = 2131755209;

        public static final int sport_watch_home_data_bg = 2131755210;

        public static final int xn_empty_country = 2131755213;

        public static final int xn_launcher = 2131755214;

        public static final int xn_loading_bg = 2131755215;

        public static final int xn_loading_indicate = 2131755216;

    }

    public static final class raw {
        public static final int glockenspiel = 2131886081;

        public static final int go = 2131886082;

        public static final int map_day = 2131886083;

        public static final int map_night = 2131886084;

        public static final int one = 2131886085;

        public static final int three = 2131886086;

        public static final int two = 2131886087;

        public static final int zxing_beep = 2131886089;

    }

    public static final class xml {
        public static final int file_paths = 2132213762;

        public static final int flutter_image_picker_file_paths = 2132213763;

        public static final int flutter_share_file_paths = 2132213764;

        public static final int image_share_filepaths = 2132213765;

        public static final int xn_file_paths = 2132213766;

    }

}
