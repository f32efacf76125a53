/*
 * Holds named integer constants, one per drawable resource, so code can refer to an image or shape
 * by a Java name instead of a raw number. The class has no state beyond these static final fields
 * and no methods, so there is no call order to respect. Each field is a compile-time constant, so
 * the Java compiler copies its value into every class that reads it. A value changed here only
 * reaches those callers once they are recompiled too. In this list the names run in alphabetical
 * order and the values rise strictly with them, so no two names share a value.
 */
package com.lordanix.ezip;

/** Drawable resource identifiers exposed by the generated R class. */
public final class R$drawable {
    /**
     * The abc_ entries from here through abc_vector_test form one unbroken run of 79 names, from
     * 0x7f0800f7 up to 0x7f080145. Since 0xf7 plus 78 gives 0x145, each value in this run is
     * exactly one more than the value above it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800f7;
    public static final int abc_action_bar_item_background_material = 0x7f0800f8;
    public static final int abc_btn_borderless_material = 0x7f0800f9;
    public static final int abc_btn_check_material = 0x7f0800fa;
    public static final int abc_btn_check_material_anim = 0x7f0800fb;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800fc;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800fd;
    public static final int abc_btn_colored_material = 0x7f0800fe;
    public static final int abc_btn_default_mtrl_shape = 0x7f0800ff;
    public static final int abc_btn_radio_material = 0x7f080100;
    public static final int abc_btn_radio_material_anim = 0x7f080101;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080102;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080103;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080104;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080105;
    public static final int abc_cab_background_internal_bg = 0x7f080106;
    public static final int abc_cab_background_top_material = 0x7f080107;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080108;
    public static final int abc_control_background_material = 0x7f080109;
    public static final int abc_dialog_material_background = 0x7f08010a;
    public static final int abc_edit_text_material = 0x7f08010b;
    public static final int abc_ic_ab_back_material = 0x7f08010c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08010d;
    public static final int abc_ic_clear_material = 0x7f08010e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08010f;
    public static final int abc_ic_go_search_api_material = 0x7f080110;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080111;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080112;
    public static final int abc_ic_menu_overflow_material = 0x7f080113;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080114;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080115;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080116;
    public static final int abc_ic_search_api_material = 0x7f080117;
    public static final int abc_ic_voice_search_api_material = 0x7f080118;
    public static final int abc_item_background_holo_dark = 0x7f080119;
    public static final int abc_item_background_holo_light = 0x7f08011a;
    public static final int abc_list_divider_material = 0x7f08011b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08011c;
    public static final int abc_list_focused_holo = 0x7f08011d;
    public static final int abc_list_longpressed_holo = 0x7f08011e;
    public static final int abc_list_pressed_holo_dark = 0x7f08011f;
    public static final int abc_list_pressed_holo_light = 0x7f080120;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080121;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080122;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080123;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080124;
    public static final int abc_list_selector_holo_dark = 0x7f080125;
    public static final int abc_list_selector_holo_light = 0x7f080126;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080127;
    public static final int abc_popup_background_mtrl_mult = 0x7f080128;
    public static final int abc_ratingbar_indicator_material = 0x7f080129;
    public static final int abc_ratingbar_material = 0x7f08012a;
    public static final int abc_ratingbar_small_material = 0x7f08012b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08012c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08012d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08012e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08012f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080130;
    public static final int abc_seekbar_thumb_material = 0x7f080131;
    public static final int abc_seekbar_tick_mark_material = 0x7f080132;
    public static final int abc_seekbar_track_material = 0x7f080133;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080134;
    public static final int abc_spinner_textfield_background_material = 0x7f080135;
    public static final int abc_star_black_48dp = 0x7f080136;
    public static final int abc_star_half_black_48dp = 0x7f080137;
    public static final int abc_switch_thumb_material = 0x7f080138;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080139;
    public static final int abc_tab_indicator_material = 0x7f08013a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08013b;
    public static final int abc_text_cursor_material = 0x7f08013c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08013d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08013e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08013f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080140;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080141;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080142;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080143;
    public static final int abc_textfield_search_material = 0x7f080144;
    public static final int abc_vector_test = 0x7f080145;
    /**
     * The run breaks here: abc_vector_test ends at 0x7f080145 but avd_hide_password is 0x7f08014f,
     * a step of ten rather than one. Code must not compute one identifier from a neighbour by
     * adding or subtracting; it should read the named field.
     */
    public static final int avd_hide_password = 0x7f08014f;
    public static final int avd_show_password = 0x7f080150;
    /**
     * Eight consecutive values, 0x7f080158 through 0x7f08015f, one per btn_ name. They are placed
     * by alphabetical name order, so a value's position tells nothing about how two drawables
     * relate beyond their spelling.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080158;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080159;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08015a;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08015b;
    public static final int btn_radio_off_mtrl = 0x7f08015c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08015d;
    public static final int btn_radio_on_mtrl = 0x7f08015e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08015f;
    /**
     * The design_ names take five consecutive values, 0x7f080196 to 0x7f08019a, after a jump of
     * 0x37 from btn_radio_on_to_off_mtrl_animation at 0x7f08015f.
     */
    public static final int design_fab_background = 0x7f080196;
    public static final int design_ic_visibility = 0x7f080197;
    public static final int design_ic_visibility_off = 0x7f080198;
    public static final int design_password_eye = 0x7f080199;
    public static final int design_snackbar_background = 0x7f08019a;
    /**
     * The ic_ entries are not contiguous. ic_clock_black_24dp is 0x7f0802d5 and
     * ic_keyboard_black_24dp is 0x7f0802dc, seven apart, and only the four ic_mtrl_ names from
     * 0x7f0802e3 to 0x7f0802e6 sit next to each other.
     */
    public static final int ic_clock_black_24dp = 0x7f0802d5;
    public static final int ic_keyboard_black_24dp = 0x7f0802dc;
    public static final int ic_mtrl_checked_circle = 0x7f0802e3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0802e4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802e5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0802e6;
    /**
     * The material_ names hold ten consecutive values, 0x7f0803b4 through 0x7f0803bd, ordered by
     * name. For example, keyboard_arrow_left comes before keyboard_arrow_next even though the
     * names suggest no such sequence.
     */
    public static final int material_cursor_drawable = 0x7f0803b4;
    public static final int material_ic_calendar_black_24dp = 0x7f0803b5;
    public static final int material_ic_clear_black_24dp = 0x7f0803b6;
    public static final int material_ic_edit_black_24dp = 0x7f0803b7;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803b8;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803b9;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803ba;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803bb;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803bc;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803bd;
    /**
     * The mtrl_ entries start with a run of five, 0x7f0803ce to 0x7f0803d2, and then skip.
     * mtrl_ic_error is 0x7f0803d6, mtrl_navigation_bar_item_background 0x7f0803d8,
     * mtrl_popupmenu_background 0x7f0803d9, and mtrl_tabs_default_indicator 0x7f0803e7.
     */
    public static final int mtrl_dialog_background = 0x7f0803ce;
    public static final int mtrl_dropdown_arrow = 0x7f0803cf;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803d0;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803d1;
    public static final int mtrl_ic_cancel = 0x7f0803d2;
    /**
     * This step is four from mtrl_ic_cancel at 0x7f0803d2, and the next step is two, so even names
     * that look grouped by prefix cannot be found by offset.
     */
    public static final int mtrl_ic_error = 0x7f0803d6;
    public static final int mtrl_navigation_bar_item_background = 0x7f0803d8;
    public static final int mtrl_popupmenu_background = 0x7f0803d9;
    public static final int mtrl_tabs_default_indicator = 0x7f0803e7;
    public static final int navigation_empty_icon = 0x7f0803e8;
    /**
     * The notification_ names run from 0x7f0803e9 to 0x7f0803f0, then jump by two to 0x7f0803f2 at
     * notification_template_icon_bg. notify_panel_notification_icon_bg follows at 0x7f0803f5
     * because notification sorts before notify: after the shared notifi, c comes before y.
     */
    public static final int notification_action_background = 0x7f0803e9;
    public static final int notification_bg = 0x7f0803ea;
    public static final int notification_bg_low = 0x7f0803eb;
    public static final int notification_bg_low_normal = 0x7f0803ec;
    public static final int notification_bg_low_pressed = 0x7f0803ed;
    public static final int notification_bg_normal = 0x7f0803ee;
    public static final int notification_bg_normal_pressed = 0x7f0803ef;
    public static final int notification_icon_background = 0x7f0803f0;
    public static final int notification_template_icon_bg = 0x7f0803f2;
    public static final int notification_template_icon_low_bg = 0x7f0803f3;
    public static final int notification_tile_bg = 0x7f0803f4;
    public static final int notify_panel_notification_icon_bg = 0x7f0803f5;
    /**
     * The tooltip pair ends the list in both name and value, at 0x7f08059f and 0x7f0805a0. Java
     * does not check static final ints for uniqueness. A constant added by hand with a value
     * already used here would make two names resolve to the same drawable with no compiler error.
     */
    public static final int tooltip_frame_dark = 0x7f08059f;
    public static final int tooltip_frame_light = 0x7f0805a0;

    /**
     * The private constructor stops any code outside the class from creating an instance, so the
     * fields are only reached statically. Together with the final class modifier, this keeps the
     * type a plain holder of constants that cannot be subclassed.
     */
    private R$drawable() {
    }
}
