/*
 * Holds int constants, one per string-resource name, with no state or behavior beyond these
 * values. Field names run in alphabetical order and their values rise strictly with that order,
 * but not always by one. Each field is static final with a constant initializer, so the Java
 * compiler copies its value into any class that reads it. Such a class keeps the old number after
 * a value here changes, until that class is recompiled too.
 */
package com.transsion.widgetsThemes;

/**
 * Being final, the class cannot be subclassed, so these names cannot be redeclared through a
 * subtype.
 */
public final class R$string {

    /**
     * The private constructor blocks instances; fields are read only through the class name, for
     * example R$string.am.
     */
    private R$string() {
    }

    /**
     * The abc_ fields hold consecutive values from 2131951829 to 2131951855, one per field,
     * twenty-seven in all, in alphabetical order.
     */
    public static final int abc_action_bar_home_description = 2131951829;

    public static final int abc_action_bar_up_description = 2131951830;

    public static final int abc_action_menu_overflow_description = 2131951831;

    public static final int abc_action_mode_done = 2131951832;

    public static final int abc_activity_chooser_view_see_all = 2131951833;

    public static final int abc_activitychooserview_choose_application = 2131951834;

    public static final int abc_capital_off = 2131951835;

    public static final int abc_capital_on = 2131951836;

    public static final int abc_menu_alt_shortcut_label = 2131951837;

    public static final int abc_menu_ctrl_shortcut_label = 2131951838;

    public static final int abc_menu_delete_shortcut_label = 2131951839;

    public static final int abc_menu_enter_shortcut_label = 2131951840;

    public static final int abc_menu_function_shortcut_label = 2131951841;

    public static final int abc_menu_meta_shortcut_label = 2131951842;

    public static final int abc_menu_shift_shortcut_label = 2131951843;

    public static final int abc_menu_space_shortcut_label = 2131951844;

    public static final int abc_menu_sym_shortcut_label = 2131951845;

    public static final int abc_prepend_shortcut_label = 2131951846;

    public static final int abc_search_hint = 2131951847;

    public static final int abc_searchview_description_clear = 2131951848;

    public static final int abc_searchview_description_query = 2131951849;

    public static final int abc_searchview_description_search = 2131951850;

    public static final int abc_searchview_description_submit = 2131951851;

    public static final int abc_searchview_description_voice = 2131951852;

    public static final int abc_shareactionprovider_share_with = 2131951853;

    public static final int abc_shareactionprovider_share_with_application = 2131951854;

    public static final int abc_toolbar_collapse_description = 2131951855;

    /**
     * am is 2131951857, while the abc_ run ends at 2131951855; no field here holds 2131951856.
     * Gaps like this mean a value cannot be found by adding one to a neighbor's value.
     */
    public static final int am = 2131951857;

    public static final int appbar_scrolling_view_behavior = 2131951865;

    public static final int apr = 2131951866;

    public static final int aug = 2131951867;

    public static final int bottom_sheet_behavior = 2131951876;

    public static final int character_counter_content_description = 2131951893;

    public static final int character_counter_overflowed_content_description = 2131951894;

    public static final int character_counter_pattern = 2131951895;

    public static final int clear_text_end_icon_content_description = 2131951896;

    /**
     * From day_time_picker at 2131951990 the values jump to 2131952274 at
     * error_icon_content_description, a gap of 284 with no fields here between.
     */
    public static final int day_time_picker = 2131951990;

    public static final int dec = 2131951991;

    public static final int error_icon_content_description = 2131952274;

    public static final int exposed_dropdown_menu_content_description = 2131952277;

    public static final int fab_transformation_scrim_behavior = 2131952278;

    public static final int fab_transformation_sheet_behavior = 2131952279;

    public static final int feb = 2131952283;

    public static final int hide_bottom_view_on_scroll_behavior = 2131952579;

    public static final int icon_content_description = 2131952580;

    /**
     * The twelve three-letter fields from jan to dec are spread through alphabetical order, not
     * calendar order. For example, apr is 2131951866 while jan is 2131952583. Code that needs them
     * in calendar order must list the fields explicitly rather than sort by value.
     */
    public static final int jan = 2131952583;

    public static final int jul = 2131952584;

    public static final int jun = 2131952585;

    public static final int mar = 2131952610;

    public static final int may = 2131952633;

    public static final int mtrl_badge_numberless_content_description = 2131952684;

    public static final int mtrl_chip_close_icon_content_description = 2131952696;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131952698;

    /**
     * The mtrl_picker_ values run from 2131952699 to 2131952735 but skip 2131952701, 2131952703,
     * 2131952710, 2131952715, 2131952724 and 2131952731, so they are not one contiguous block.
     */
    public static final int mtrl_picker_a11y_next_month = 2131952699;

    public static final int mtrl_picker_a11y_prev_month = 2131952700;

    public static final int mtrl_picker_announce_current_selection = 2131952702;

    public static final int mtrl_picker_cancel = 2131952704;

    public static final int mtrl_picker_confirm = 2131952705;

    public static final int mtrl_picker_date_header_selected = 2131952706;

    public static final int mtrl_picker_date_header_title = 2131952707;

    public static final int mtrl_picker_date_header_unselected = 2131952708;

    public static final int mtrl_picker_day_of_week_column_header = 2131952709;

    public static final int mtrl_picker_invalid_format = 2131952711;

    public static final int mtrl_picker_invalid_format_example = 2131952712;

    public static final int mtrl_picker_invalid_format_use = 2131952713;

    public static final int mtrl_picker_invalid_range = 2131952714;

    public static final int mtrl_picker_navigate_to_year_description = 2131952716;

    public static final int mtrl_picker_out_of_range = 2131952717;

    public static final int mtrl_picker_range_header_only_end_selected = 2131952718;

    public static final int mtrl_picker_range_header_only_start_selected = 2131952719;

    public static final int mtrl_picker_range_header_selected = 2131952720;

    public static final int mtrl_picker_range_header_title = 2131952721;

    public static final int mtrl_picker_range_header_unselected = 2131952722;

    public static final int mtrl_picker_save = 2131952723;

    public static final int mtrl_picker_text_input_date_hint = 2131952725;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952726;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952727;

    public static final int mtrl_picker_text_input_day_abbr = 2131952728;

    public static final int mtrl_picker_text_input_month_abbr = 2131952729;

    public static final int mtrl_picker_text_input_year_abbr = 2131952730;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952732;

    public static final int mtrl_picker_toggle_to_day_selection = 2131952733;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952734;

    public static final int mtrl_picker_toggle_to_year_selection = 2131952735;

    public static final int nov = 2131952748;

    public static final int oct = 2131952749;

    /**
     * The os_ fields hold consecutive values from 2131952751 to 2131952764, fourteen in all.
     */
    public static final int os_dampingl_down_pull_refresh = 2131952751;

    public static final int os_dampingl_loading = 2131952752;

    public static final int os_dampingl_refresh_finish = 2131952753;

    public static final int os_dampingl_refreshing = 2131952754;

    public static final int os_dampingl_release_for_refresh = 2131952755;

    public static final int os_dialog_input_tip_max = 2131952756;

    public static final int os_fontweight_bold = 2131952757;

    public static final int os_fontweight_medium = 2131952758;

    public static final int os_fontweight_regular = 2131952759;

    public static final int os_foot_opt_bar_more = 2131952760;

    public static final int os_preference_dialog_negative_string = 2131952761;

    public static final int os_preference_dialog_positive_string = 2131952762;

    public static final int os_string_fold_dialog_title_verify = 2131952763;

    public static final int os_string_talkback_untagged = 2131952764;

    public static final int password_toggle_content_description = 2131952766;

    /**
     * The ten path_ fields are consecutive from 2131952767 to 2131952776. Within each numbered
     * trio the suffix matches the offset: path_arrow0, path_arrow1 and path_arrow2 are 2131952767,
     * 2131952768 and 2131952769. That pattern holds only for these values and is not kept by
     * anything in the class.
     */
    public static final int path_arrow0 = 2131952767;

    public static final int path_arrow1 = 2131952768;

    public static final int path_arrow2 = 2131952769;

    public static final int path_password_eye = 2131952770;

    public static final int path_password_eye_mask_strike_through = 2131952771;

    public static final int path_password_eye_mask_visible = 2131952772;

    public static final int path_password_strike_through = 2131952773;

    public static final int path_point0 = 2131952774;

    public static final int path_point1 = 2131952775;

    public static final int path_point2 = 2131952776;

    /**
     * pm is 2131952778, one past the gap after path_point2 at 2131952776.
     */
    public static final int pm = 2131952778;

    public static final int search_menu_title = 2131952797;

    public static final int sep = 2131952801;

    /**
     * status_bar_notification_info_overflow holds the largest value, 2131952944, well above sep at
     * 2131952801.
     */
    public static final int status_bar_notification_info_overflow = 2131952944;
}
