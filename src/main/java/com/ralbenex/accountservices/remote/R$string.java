/*
 * Maps string resource names to the IDs that code passes to a lookup such as
 * Resources.getString(int) to fetch text at run time. All 173 fields share the high half 0x7f11,
 * which keeps them apart from IDs in the integer, interpolator, layout and plurals classes. Their
 * values rise with the alphabetical order of the names, but the low half skips many values, so a
 * field's position in the list says nothing about its ID. The fields are public, static and not
 * final, so readers see any reassignment and cannot use them as case labels.
 */
package com.ralbenex.accountservices.remote;

/** @noinspection ALL*/
public final class R$string {
  /**
   * The first ID is 0x7f110001. No field in this class uses the low-half value 0x0000.
   */
  public static int abc_action_bar_home_description = 0x7f110001;

  public static int abc_action_bar_up_description = 0x7f110002;

  public static int abc_action_menu_overflow_description = 0x7f110003;

  public static int abc_action_mode_done = 0x7f110004;

  public static int abc_activity_chooser_view_see_all = 0x7f110005;

  public static int abc_activitychooserview_choose_application = 0x7f110006;

  public static int abc_capital_off = 0x7f110007;

  public static int abc_capital_on = 0x7f110008;

  public static int abc_menu_alt_shortcut_label = 0x7f110009;

  public static int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static int abc_menu_function_shortcut_label = 0x7f11000d;

  public static int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static int abc_menu_space_shortcut_label = 0x7f110010;

  public static int abc_menu_sym_shortcut_label = 0x7f110011;

  public static int abc_prepend_shortcut_label = 0x7f110012;

  public static int abc_search_hint = 0x7f110013;

  public static int abc_searchview_description_clear = 0x7f110014;

  public static int abc_searchview_description_query = 0x7f110015;

  public static int abc_searchview_description_search = 0x7f110016;

  public static int abc_searchview_description_submit = 0x7f110017;

  public static int abc_searchview_description_voice = 0x7f110018;

  public static int abc_shareactionprovider_share_with = 0x7f110019;

  public static int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * IDs jump from abc_toolbar_collapse_description at 0x7f11001b to 0x7f110036 here, so the 26
   * values 0x1c to 0x35 have no field.
   */
  public static int androidx_startup = 0x7f110036;

  /**
   * Like every field here, app_name holds an ID, not the text. The 32 values 0x37 to 0x56 between
   * it and androidx_startup are not declared.
   */
  public static int app_name = 0x7f110057;

  public static int appbar_scrolling_view_behavior = 0x7f110058;

  /**
   * bottom_sheet_behavior jumps from 0x7f110058 to 0x7f1100eb. It sorts before the bottomsheet_
   * entries because underscore comes before letters, and those entries then take 0x7f1100ec to
   * 0x7f1100ef.
   */
  public static int bottom_sheet_behavior = 0x7f1100eb;

  public static int bottomsheet_action_collapse = 0x7f1100ec;

  public static int bottomsheet_action_expand = 0x7f1100ed;

  public static int bottomsheet_action_expand_halfway = 0x7f1100ee;

  public static int bottomsheet_drag_handle_content_description = 0x7f1100ef;

  /**
   * The seven call_notification_ entries take the consecutive IDs 0x7f1100f4 to 0x7f1100fa.
   */
  public static int call_notification_answer_action = 0x7f1100f4;

  public static int call_notification_answer_video_action = 0x7f1100f5;

  public static int call_notification_decline_action = 0x7f1100f6;

  public static int call_notification_hang_up_action = 0x7f1100f7;

  public static int call_notification_incoming_text = 0x7f1100f8;

  public static int call_notification_ongoing_text = 0x7f1100f9;

  public static int call_notification_screening_text = 0x7f1100fa;

  /**
   * 0x7f1100fb to 0x7f1100fd are skipped. The character_counter_ entries then take 0x7f1100fe to
   * 0x7f110100.
   */
  public static int character_counter_content_description = 0x7f1100fe;

  public static int character_counter_overflowed_content_description = 0x7f1100ff;

  public static int character_counter_pattern = 0x7f110100;

  public static int clear_text_end_icon_content_description = 0x7f110101;

  /**
   * After clear_text_end_icon_content_description at 0x7f110101, the 21 values 0x102 to 0x116 are
   * skipped.
   */
  public static int error_a11y_label = 0x7f110117;

  public static int error_icon_content_description = 0x7f110118;

  public static int exposed_dropdown_menu_content_description = 0x7f110119;

  public static int fab_transformation_scrim_behavior = 0x7f11011a;

  public static int fab_transformation_sheet_behavior = 0x7f11011b;

  /**
   * IDs jump from 0x7f11011b to 0x7f11019f, so the 131 values 0x11c to 0x19e have no field.
   */
  public static int hide_bottom_view_on_scroll_behavior = 0x7f11019f;

  public static int icon_content_description = 0x7f1101a1;

  public static int item_view_role_description = 0x7f1101a8;

  /**
   * The m3_ entries run without a break from 0x7f1101e8 to 0x7f1101f8, 17 IDs.
   */
  public static int m3_exceed_max_badge_text_suffix = 0x7f1101e8;

  public static int m3_loading_indicator_content_description = 0x7f1101e9;

  public static int m3_ref_typeface_brand_medium = 0x7f1101ea;

  public static int m3_ref_typeface_brand_regular = 0x7f1101eb;

  public static int m3_ref_typeface_plain_medium = 0x7f1101ec;

  public static int m3_ref_typeface_plain_regular = 0x7f1101ed;

  /**
   * The same name in the interpolator class holds 0x7f0a0007. The two are separate resources, and
   * an ID from one class should not be passed to a lookup meant for the other.
   */
  public static int m3_sys_motion_easing_emphasized = 0x7f1101ee;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f1101ef;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f1101f0;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f1101f1;

  public static int m3_sys_motion_easing_legacy = 0x7f1101f2;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f1101f3;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f1101f4;

  public static int m3_sys_motion_easing_linear = 0x7f1101f5;

  public static int m3_sys_motion_easing_standard = 0x7f1101f6;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f1101f7;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f1101f8;

  /**
   * material_clock_display_divider also appears in the layout class as 0x7f0b016a. This string
   * entry is 0x7f11023e, and the two are not interchangeable.
   */
  public static int material_clock_display_divider = 0x7f11023e;

  public static int material_clock_toggle_content_description = 0x7f11023f;

  public static int material_hour_24h_suffix = 0x7f110240;

  public static int material_hour_selection = 0x7f110241;

  public static int material_hour_suffix = 0x7f110242;

  public static int material_minute_selection = 0x7f110243;

  public static int material_minute_suffix = 0x7f110244;

  public static int material_motion_easing_accelerated = 0x7f110245;

  public static int material_motion_easing_decelerated = 0x7f110246;

  public static int material_motion_easing_emphasized = 0x7f110247;

  public static int material_motion_easing_linear = 0x7f110248;

  public static int material_motion_easing_standard = 0x7f110249;

  public static int material_slider_range_end = 0x7f11024a;

  public static int material_slider_range_start = 0x7f11024b;

  public static int material_slider_value = 0x7f11024c;

  public static int material_timepicker_am = 0x7f11024d;

  public static int material_timepicker_clock_mode_description = 0x7f11024e;

  public static int material_timepicker_hour = 0x7f11024f;

  public static int material_timepicker_minute = 0x7f110250;

  public static int material_timepicker_pm = 0x7f110251;

  public static int material_timepicker_select_time = 0x7f110252;

  public static int material_timepicker_text_input_mode_description = 0x7f110253;

  /**
   * 0x7f110254 to 0x7f110259, six values, are skipped after
   * material_timepicker_text_input_mode_description.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f11025a;

  public static int mtrl_button_collapsed_content_description = 0x7f11025b;

  public static int mtrl_button_expanded_content_description = 0x7f11025c;

  /**
   * The eight mtrl_checkbox_ path and name entries are consecutive, 0x7f11025d to 0x7f110264. Each
   * holds the ID of a string, not the string.
   */
  public static int mtrl_checkbox_button_icon_path_checked = 0x7f11025d;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f11025e;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f11025f;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f110260;

  public static int mtrl_checkbox_button_path_checked = 0x7f110261;

  public static int mtrl_checkbox_button_path_group_name = 0x7f110262;

  public static int mtrl_checkbox_button_path_name = 0x7f110263;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f110264;

  public static int mtrl_checkbox_state_description_checked = 0x7f110265;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f110266;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f110267;

  public static int mtrl_chip_close_icon_content_description = 0x7f110268;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f110269;

  /**
   * Despite the similar name, this is a different ID from m3_exceed_max_badge_text_suffix at
   * 0x7f1101e8.
   */
  public static int mtrl_exceed_max_badge_number_suffix = 0x7f11026a;

  /**
   * The 39 mtrl_picker_ entries take the unbroken run 0x7f11026b to 0x7f110291.
   */
  public static int mtrl_picker_a11y_next_month = 0x7f11026b;

  public static int mtrl_picker_a11y_prev_month = 0x7f11026c;

  public static int mtrl_picker_announce_current_range_selection = 0x7f11026d;

  public static int mtrl_picker_announce_current_selection = 0x7f11026e;

  public static int mtrl_picker_announce_current_selection_none = 0x7f11026f;

  public static int mtrl_picker_cancel = 0x7f110270;

  public static int mtrl_picker_confirm = 0x7f110271;

  public static int mtrl_picker_date_header_selected = 0x7f110272;

  public static int mtrl_picker_date_header_title = 0x7f110273;

  public static int mtrl_picker_date_header_unselected = 0x7f110274;

  public static int mtrl_picker_day_of_week_column_header = 0x7f110275;

  public static int mtrl_picker_end_date_description = 0x7f110276;

  public static int mtrl_picker_invalid_format = 0x7f110277;

  public static int mtrl_picker_invalid_format_example = 0x7f110278;

  public static int mtrl_picker_invalid_format_use = 0x7f110279;

  public static int mtrl_picker_invalid_range = 0x7f11027a;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f11027b;

  public static int mtrl_picker_navigate_to_year_description = 0x7f11027c;

  public static int mtrl_picker_out_of_range = 0x7f11027d;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f11027e;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f11027f;

  public static int mtrl_picker_range_header_selected = 0x7f110280;

  public static int mtrl_picker_range_header_title = 0x7f110281;

  public static int mtrl_picker_range_header_unselected = 0x7f110282;

  public static int mtrl_picker_save = 0x7f110283;

  public static int mtrl_picker_start_date_description = 0x7f110284;

  public static int mtrl_picker_text_input_date_hint = 0x7f110285;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f110286;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f110287;

  public static int mtrl_picker_text_input_day_abbr = 0x7f110288;

  public static int mtrl_picker_text_input_month_abbr = 0x7f110289;

  public static int mtrl_picker_text_input_year_abbr = 0x7f11028a;

  public static int mtrl_picker_today_description = 0x7f11028b;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11028c;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f11028d;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f11028e;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f11028f;

  public static int mtrl_picker_toggled_to_day_selection = 0x7f110290;

  public static int mtrl_picker_toggled_to_year_selection = 0x7f110291;

  /**
   * The mtrl_switch_ entries follow directly, from 0x7f110292 to 0x7f110299.
   */
  public static int mtrl_switch_thumb_group_name = 0x7f110292;

  public static int mtrl_switch_thumb_path_checked = 0x7f110293;

  public static int mtrl_switch_thumb_path_morphing = 0x7f110294;

  public static int mtrl_switch_thumb_path_name = 0x7f110295;

  public static int mtrl_switch_thumb_path_pressed = 0x7f110296;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f110297;

  public static int mtrl_switch_track_decoration_path = 0x7f110298;

  public static int mtrl_switch_track_path = 0x7f110299;

  public static int mtrl_timepicker_cancel = 0x7f11029a;

  public static int mtrl_timepicker_confirm = 0x7f11029b;

  public static int nav_rail_collapsed_a11y_label = 0x7f11029c;

  public static int nav_rail_expanded_a11y_label = 0x7f11029d;

  /**
   * IDs jump from nav_rail_expanded_a11y_label at 0x7f11029d to 0x7f1102ca, so the 44 values 0x29e
   * to 0x2c9 are not declared.
   */
  public static int password_toggle_content_description = 0x7f1102ca;

  public static int path_password_eye = 0x7f1102cb;

  public static int path_password_eye_mask_strike_through = 0x7f1102cc;

  public static int path_password_eye_mask_visible = 0x7f1102cd;

  public static int path_password_strike_through = 0x7f1102ce;

  /**
   * The largest jump in this class, from 0x7f1102ce to 0x7f110412, leaves the 323 values 0x2cf to
   * 0x411 without fields.
   */
  public static int search_menu_title = 0x7f110412;

  public static int searchbar_scrolling_view_behavior = 0x7f110413;

  public static int searchview_clear_text_content_description = 0x7f110414;

  public static int searchview_navigation_content_description = 0x7f110415;

  /**
   * The five values 0x7f110416 to 0x7f11041a, after searchview_navigation_content_description, are
   * skipped.
   */
  public static int side_sheet_accessibility_pane_title = 0x7f11041b;

  public static int side_sheet_behavior = 0x7f11041c;

  /**
   * The highest string ID here is 0x7f110421, reached after skipping 0x41d to 0x420.
   */
  public static int status_bar_notification_info_overflow = 0x7f110421;

  /**
   * The private constructor, together with the final class, means no instances or subclasses
   * exist, only the static fields.
   */
  private R$string() {
  }
}
