/*
 * Lists drawable resource IDs as public static int fields, giving code a number for each image,
 * icon, background or animated drawable it loads. Every value shares the top byte 0x7f and the
 * type byte 0x07, and the low 16 bits hold an entry index that grows in step with the alphabetical
 * order of the names. Indices are sparse, with jumps such as 0x0078 to 0x00aa. The class carries
 * no logic, and its fields are read statically.
 */
package com.ralbenex.accountservices.remote;

/**
 * Final, with only a private constructor at the end, so nothing outside can subclass or create it;
 * all access goes through the static fields.
 */
public final class R$drawable {

    /**
     * Worked split: 0x7f070029 is top byte 0x7f, type byte 0x07 and entry 0x0029, which is 41 in
     * decimal, the lowest index here. Because these fields are not final, the compiler does not
     * inline them, so callers read the current value at run time.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
    public static int abc_action_bar_item_background_material = 0x7f07002a;
    public static int abc_btn_borderless_material = 0x7f07002b;
    public static int abc_btn_check_material = 0x7f07002c;
    public static int abc_btn_check_material_anim = 0x7f07002d;
    /**
     * Names that differ only in a numeric suffix, _000 and _015 here, are separate resources with
     * adjacent entries 0x002e and 0x002f. The suffix is part of the name, not an offset into the
     * ID.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
    public static int abc_btn_colored_material = 0x7f070030;
    public static int abc_btn_default_mtrl_shape = 0x7f070031;
    public static int abc_btn_radio_material = 0x7f070032;
    public static int abc_btn_radio_material_anim = 0x7f070033;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
    public static int abc_cab_background_internal_bg = 0x7f070038;
    public static int abc_cab_background_top_material = 0x7f070039;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
    public static int abc_control_background_material = 0x7f07003b;
    public static int abc_dialog_material_background = 0x7f07003c;
    public static int abc_edit_text_material = 0x7f07003d;
    public static int abc_ic_ab_back_material = 0x7f07003e;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;
    public static int abc_ic_clear_material = 0x7f070040;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;
    public static int abc_ic_go_search_api_material = 0x7f070042;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;
    public static int abc_ic_menu_overflow_material = 0x7f070045;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f070048;
    public static int abc_ic_search_api_material = 0x7f070049;
    public static int abc_ic_voice_search_api_material = 0x7f07004a;
    public static int abc_item_background_holo_dark = 0x7f07004b;
    public static int abc_item_background_holo_light = 0x7f07004c;
    /**
     * Entry 0x004d is skipped between abc_item_background_holo_light and this field, so the next
     * ID is not always the previous one plus one.
     */
    public static int abc_list_divider_material = 0x7f07004e;
    public static int abc_list_divider_mtrl_alpha = 0x7f07004f;
    public static int abc_list_focused_holo = 0x7f070050;
    public static int abc_list_longpressed_holo = 0x7f070051;
    public static int abc_list_pressed_holo_dark = 0x7f070052;
    public static int abc_list_pressed_holo_light = 0x7f070053;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f070054;
    public static int abc_list_selector_background_transition_holo_light = 0x7f070055;
    public static int abc_list_selector_disabled_holo_dark = 0x7f070056;
    public static int abc_list_selector_disabled_holo_light = 0x7f070057;
    public static int abc_list_selector_holo_dark = 0x7f070058;
    public static int abc_list_selector_holo_light = 0x7f070059;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f07005a;
    public static int abc_popup_background_mtrl_mult = 0x7f07005b;
    public static int abc_ratingbar_indicator_material = 0x7f07005c;
    public static int abc_ratingbar_material = 0x7f07005d;
    public static int abc_ratingbar_small_material = 0x7f07005e;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005f;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070060;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070061;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f070062;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f070063;
    public static int abc_seekbar_thumb_material = 0x7f070064;
    public static int abc_seekbar_tick_mark_material = 0x7f070065;
    public static int abc_seekbar_track_material = 0x7f070066;
    public static int abc_spinner_mtrl_am_alpha = 0x7f070067;
    public static int abc_spinner_textfield_background_material = 0x7f070068;
    public static int abc_star_black_48dp = 0x7f070069;
    public static int abc_star_half_black_48dp = 0x7f07006a;
    public static int abc_switch_thumb_material = 0x7f07006b;
    public static int abc_switch_track_mtrl_alpha = 0x7f07006c;
    public static int abc_tab_indicator_material = 0x7f07006d;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f07006e;
    public static int abc_text_cursor_material = 0x7f07006f;
    public static int abc_text_select_handle_left_mtrl = 0x7f070070;
    public static int abc_text_select_handle_middle_mtrl = 0x7f070071;
    public static int abc_text_select_handle_right_mtrl = 0x7f070072;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f070073;
    public static int abc_textfield_default_mtrl_alpha = 0x7f070074;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070075;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f070076;
    public static int abc_textfield_search_material = 0x7f070077;
    public static int abc_vector_test = 0x7f070078;
    /**
     * Here the entry index leaps from 0x0078 to 0x00aa, a gap of 50, so fields are not spaced
     * evenly and each must be read by name.
     */
    public static int avd_hide_password = 0x7f0700aa;
    public static int avd_show_password = 0x7f0700ab;
    /**
     * Another jump, from entry 0x00ab to 0x0148, that is from 171 to 328 in decimal, separates the
     * password drawables from the checkbox ones.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f070148;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070149;
    public static int btn_checkbox_unchecked_mtrl = 0x7f07014a;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07014b;
    public static int btn_radio_off_mtrl = 0x7f07014c;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f07014d;
    public static int btn_radio_on_mtrl = 0x7f07014e;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f07014f;
    public static int design_fab_background = 0x7f070154;
    public static int design_ic_visibility = 0x7f070155;
    public static int design_ic_visibility_off = 0x7f070156;
    public static int design_password_eye = 0x7f070157;
    public static int design_snackbar_background = 0x7f070158;
    /**
     * Entry 0x0162 follows 0x0158 with nine indices unused in between.
     */
    public static int ic_arrow_back_black_24 = 0x7f070162;
    /**
     * The six call answer and decline icons take consecutive entries 0x0168 to 0x016d; 0x016e is
     * then skipped before ic_clear_black_24.
     */
    public static int ic_call_answer = 0x7f070168;
    public static int ic_call_answer_low = 0x7f070169;
    public static int ic_call_answer_video = 0x7f07016a;
    public static int ic_call_answer_video_low = 0x7f07016b;
    public static int ic_call_decline = 0x7f07016c;
    public static int ic_call_decline_low = 0x7f07016d;
    public static int ic_clear_black_24 = 0x7f07016f;
    public static int ic_clock_black_24dp = 0x7f070170;
    public static int ic_expand_less_22px = 0x7f070177;
    public static int ic_expand_more_22px = 0x7f070178;
    public static int ic_keyboard_black_24dp = 0x7f070186;
    public static int ic_m3_chip_check = 0x7f070191;
    public static int ic_m3_chip_checked_circle = 0x7f070192;
    public static int ic_m3_chip_close = 0x7f070193;
    /**
     * Entry 0x0194 is unused, between ic_m3_chip_close and this field.
     */
    public static int ic_mtrl_arrow_circle = 0x7f070195;
    public static int ic_mtrl_checked_circle = 0x7f070196;
    public static int ic_mtrl_chip_checked_black = 0x7f070197;
    public static int ic_mtrl_chip_checked_circle = 0x7f070198;
    public static int ic_mtrl_chip_close_circle = 0x7f070199;
    public static int ic_search_black_24 = 0x7f0701a0;
    /**
     * From ic_search_black_24 at 0x01a0 the index jumps to 0x02ac, that is from 416 to 684 in
     * decimal.
     */
    public static int m3_avd_hide_password = 0x7f0702ac;
    public static int m3_avd_show_password = 0x7f0702ad;
    public static int m3_bottom_sheet_drag_handle = 0x7f0702ae;
    public static int m3_password_eye = 0x7f0702af;
    public static int m3_popupmenu_background_overlay = 0x7f0702b0;
    public static int m3_radiobutton_ripple = 0x7f0702b1;
    public static int m3_selection_control_ripple = 0x7f0702b2;
    public static int m3_split_button_chevron_avd = 0x7f0702b3;
    public static int m3_tabs_background = 0x7f0702b4;
    public static int m3_tabs_line_indicator = 0x7f0702b5;
    public static int m3_tabs_rounded_line_indicator = 0x7f0702b6;
    public static int m3_tabs_transparent_background = 0x7f0702b7;
    /**
     * The m3_ prefix sorts before material_ because the digit 3 comes before the letter a, which
     * is why m3_tabs_transparent_background at 0x02b7 is followed by this field at 0x02b8.
     */
    public static int material_cursor_drawable = 0x7f0702b8;
    public static int material_ic_calendar_black_24dp = 0x7f0702b9;
    public static int material_ic_clear_black_24dp = 0x7f0702ba;
    public static int material_ic_edit_black_24dp = 0x7f0702bb;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702bc;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702bd;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702be;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702bf;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0702c0;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0702c1;
    public static int mtrl_bottomsheet_drag_handle = 0x7f0702c2;
    public static int mtrl_checkbox_button = 0x7f0702c3;
    /**
     * Within the checkbox group the names sort by suffix, so this _checked_unchecked field at
     * 0x02c4 comes before the _icon variants at 0x02c5 to 0x02cb, and _unchecked_checked follows
     * them at 0x02cc.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0702c4;
    public static int mtrl_checkbox_button_icon = 0x7f0702c5;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0702c6;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0702c7;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0702c8;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0702c9;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0702ca;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0702cb;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0702cc;
    public static int mtrl_dialog_background = 0x7f0702cd;
    public static int mtrl_dropdown_arrow = 0x7f0702ce;
    public static int mtrl_ic_arrow_drop_down = 0x7f0702cf;
    public static int mtrl_ic_arrow_drop_up = 0x7f0702d0;
    public static int mtrl_ic_cancel = 0x7f0702d1;
    public static int mtrl_ic_check_mark = 0x7f0702d2;
    public static int mtrl_ic_checkbox_checked = 0x7f0702d3;
    public static int mtrl_ic_checkbox_unchecked = 0x7f0702d4;
    public static int mtrl_ic_error = 0x7f0702d5;
    public static int mtrl_ic_indeterminate = 0x7f0702d6;
    public static int mtrl_navigation_bar_item_background = 0x7f0702d7;
    public static int mtrl_popupmenu_background = 0x7f0702d8;
    public static int mtrl_popupmenu_background_overlay = 0x7f0702d9;
    /**
     * The ten switch thumb fields run in strict name order, so the bare mtrl_switch_thumb at
     * 0x02da sorts before its suffixed forms, and mtrl_switch_thumb_unchecked_pressed ends the run
     * at 0x02e3.
     */
    public static int mtrl_switch_thumb = 0x7f0702da;
    public static int mtrl_switch_thumb_checked = 0x7f0702db;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f0702dc;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0702dd;
    public static int mtrl_switch_thumb_pressed = 0x7f0702de;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0702df;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0702e0;
    public static int mtrl_switch_thumb_unchecked = 0x7f0702e1;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0702e2;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0702e3;
    public static int mtrl_switch_track = 0x7f0702e4;
    public static int mtrl_switch_track_decoration = 0x7f0702e5;
    public static int mtrl_tabs_default_indicator = 0x7f0702e6;
    /**
     * The index steps by one from mtrl_tabs_default_indicator at 0x02e6 through
     * notify_panel_notification_icon_bg at 0x02f4 with no gap.
     */
    public static int navigation_empty_icon = 0x7f0702e7;
    public static int notification_action_background = 0x7f0702e8;
    public static int notification_bg = 0x7f0702e9;
    public static int notification_bg_low = 0x7f0702ea;
    public static int notification_bg_low_normal = 0x7f0702eb;
    public static int notification_bg_low_pressed = 0x7f0702ec;
    public static int notification_bg_normal = 0x7f0702ed;
    public static int notification_bg_normal_pressed = 0x7f0702ee;
    public static int notification_icon_background = 0x7f0702ef;
    public static int notification_oversize_large_icon_bg = 0x7f0702f0;
    public static int notification_template_icon_bg = 0x7f0702f1;
    public static int notification_template_icon_low_bg = 0x7f0702f2;
    public static int notification_tile_bg = 0x7f0702f3;
    public static int notify_panel_notification_icon_bg = 0x7f0702f4;
    /**
     * After notify_panel_notification_icon_bg at 0x02f4 the entries resume at 0x03c2, that is from
     * 756 to 962 in decimal.
     */
    public static int test_level_drawable = 0x7f0703c2;
    public static int tooltip_frame_dark = 0x7f0703c3;
    public static int tooltip_frame_light = 0x7f0703c4;
    /**
     * The highest entry here, 0x0482 or 1154, still fits well within the 16-bit entry field, whose
     * limit is 0xffff.
     */
    public static int utils_toast_bg = 0x7f070482;

    /**
     * Private and empty, this constructor stops outside code from making an instance; an instance
     * would hold no state anyway, since every field is static.
     */
    private R$drawable() {}
}
