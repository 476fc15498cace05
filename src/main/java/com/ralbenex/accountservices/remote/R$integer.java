/*
 * Holds the integer resource identifiers that code passes to a resource lookup, such as
 * Resources.getInteger(int), to read an integer value by name. Each field holds an ID, not the
 * value itself. All 71 IDs share the high half 0x7f09, while the interpolator, layout, plurals and
 * string classes use 0x7f0a, 0x7f0b, 0x7f0f and 0x7f11, so IDs from different classes cannot
 * collide. The fields are public static and not final, so callers read them at run time instead of
 * inlining them, any code may reassign them, and they cannot serve as switch case labels or
 * annotation values.
 */
package com.ralbenex.accountservices.remote;

/** @noinspection ALL*/
public final class R$integer {
  /**
   * Values rise with the alphabetical order of the names, with underscore sorting before letters.
   * The low half counts up from 0x0000 but skips 0x7f090009, 0x7f09002a and 0x7f090032, so the 71
   * fields cover the 74 values 0x00 to 0x49 and an ID cannot be worked out from a field's position
   * in this list.
   */
  public static int abc_config_activityDefaultDur = 0x7f090000;

  public static int abc_config_activityShortDur = 0x7f090001;

  public static int app_bar_elevation_anim_duration = 0x7f090002;

  public static int bottom_sheet_slide_duration = 0x7f090003;

  public static int cancel_button_image_alpha = 0x7f090004;

  public static int config_tooltipAnimTime = 0x7f090005;

  public static int design_snackbar_text_max_lines = 0x7f090006;

  public static int design_tab_indicator_anim_duration_ms = 0x7f090007;

  public static int hide_password_duration = 0x7f090008;

  /**
   * The step from hide_password_duration at 0x7f090008 to 0x7f09000a here skips 0x7f090009, which
   * no field in this class holds.
   */
  public static int m3_badge_max_number = 0x7f09000a;

  public static int m3_btn_anim_delay_ms = 0x7f09000b;

  public static int m3_btn_anim_duration_ms = 0x7f09000c;

  public static int m3_card_anim_delay_ms = 0x7f09000d;

  public static int m3_card_anim_duration_ms = 0x7f09000e;

  public static int m3_chip_anim_duration = 0x7f09000f;

  /**
   * The extra_long, long, medium and short groups take four consecutive IDs each, 0x7f090010
   * through 0x7f09001f. The duration itself comes from the lookup, not from these numbers.
   */
  public static int m3_sys_motion_duration_extra_long1 = 0x7f090010;

  public static int m3_sys_motion_duration_extra_long2 = 0x7f090011;

  public static int m3_sys_motion_duration_extra_long3 = 0x7f090012;

  public static int m3_sys_motion_duration_extra_long4 = 0x7f090013;

  public static int m3_sys_motion_duration_long1 = 0x7f090014;

  public static int m3_sys_motion_duration_long2 = 0x7f090015;

  public static int m3_sys_motion_duration_long3 = 0x7f090016;

  public static int m3_sys_motion_duration_long4 = 0x7f090017;

  public static int m3_sys_motion_duration_medium1 = 0x7f090018;

  public static int m3_sys_motion_duration_medium2 = 0x7f090019;

  public static int m3_sys_motion_duration_medium3 = 0x7f09001a;

  public static int m3_sys_motion_duration_medium4 = 0x7f09001b;

  public static int m3_sys_motion_duration_short1 = 0x7f09001c;

  public static int m3_sys_motion_duration_short2 = 0x7f09001d;

  public static int m3_sys_motion_duration_short3 = 0x7f09001e;

  public static int m3_sys_motion_duration_short4 = 0x7f09001f;

  public static int m3_sys_motion_path = 0x7f090020;

  public static int m3_sys_shape_corner_extra_extra_large_corner_family = 0x7f090021;

  public static int m3_sys_shape_corner_extra_large_corner_family = 0x7f090022;

  public static int m3_sys_shape_corner_extra_large_increased_corner_family = 0x7f090023;

  public static int m3_sys_shape_corner_extra_small_corner_family = 0x7f090024;

  public static int m3_sys_shape_corner_full_corner_family = 0x7f090025;

  public static int m3_sys_shape_corner_large_corner_family = 0x7f090026;

  public static int m3_sys_shape_corner_large_increased_corner_family = 0x7f090027;

  public static int m3_sys_shape_corner_medium_corner_family = 0x7f090028;

  public static int m3_sys_shape_corner_small_corner_family = 0x7f090029;

  /**
   * 0x7f09002a, which falls between m3_sys_shape_corner_small_corner_family and this entry, has no
   * field.
   */
  public static int material_motion_duration_long_1 = 0x7f09002b;

  public static int material_motion_duration_long_2 = 0x7f09002c;

  public static int material_motion_duration_medium_1 = 0x7f09002d;

  public static int material_motion_duration_medium_2 = 0x7f09002e;

  public static int material_motion_duration_short_1 = 0x7f09002f;

  public static int material_motion_duration_short_2 = 0x7f090030;

  public static int material_motion_path = 0x7f090031;

  /**
   * 0x7f090032 is skipped just before this field.
   */
  public static int mtrl_badge_max_character_count = 0x7f090033;

  public static int mtrl_btn_anim_delay_ms = 0x7f090034;

  public static int mtrl_btn_anim_duration_ms = 0x7f090035;

  public static int mtrl_calendar_header_orientation = 0x7f090036;

  public static int mtrl_calendar_selection_text_lines = 0x7f090037;

  public static int mtrl_calendar_year_selector_span = 0x7f090038;

  public static int mtrl_card_anim_delay_ms = 0x7f090039;

  public static int mtrl_card_anim_duration_ms = 0x7f09003a;

  public static int mtrl_chip_anim_duration = 0x7f09003b;

  public static int mtrl_switch_thumb_motion_duration = 0x7f09003c;

  public static int mtrl_switch_thumb_post_morphing_duration = 0x7f09003d;

  public static int mtrl_switch_thumb_pre_morphing_duration = 0x7f09003e;

  public static int mtrl_switch_thumb_pressed_duration = 0x7f09003f;

  public static int mtrl_switch_thumb_viewport_center_coordinate = 0x7f090040;

  public static int mtrl_switch_thumb_viewport_size = 0x7f090041;

  public static int mtrl_switch_track_viewport_height = 0x7f090042;

  public static int mtrl_switch_track_viewport_width = 0x7f090043;

  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f090044;

  /**
   * These three hold the IDs 0x7f090045 to 0x7f090047, not the integers stored under them, so
   * compare other values against what the lookup returns rather than against these fields.
   */
  public static int mtrl_view_gone = 0x7f090045;

  public static int mtrl_view_invisible = 0x7f090046;

  public static int mtrl_view_visible = 0x7f090047;

  public static int show_password_duration = 0x7f090048;

  /**
   * At 0x7f090049 this is the highest ID in the class. It is a separate resource from
   * status_bar_notification_info_overflow, which is string ID 0x7f110421.
   */
  public static int status_bar_notification_info_maxnum = 0x7f090049;

  /**
   * Together with the final class, the private constructor blocks instantiation and subclassing,
   * so the class only carries its static fields.
   */
  private R$integer() {
  }
}
