/*
 * Lists the layout resource IDs that code hands to a layout inflater to build view hierarchies by
 * name. Every field shares the high half 0x7f0b, and the values rise with the alphabetical order
 * of the names. The low half jumps often, though, so the 110 fields hold scattered IDs between
 * 0x7f0b0000 and 0x7f0b023e. As public static non-final ints, these fields are read at run time,
 * can be reassigned by any code and cannot be used as switch labels.
 */
package com.ralbenex.accountservices.remote;

/** @noinspection ALL*/
public final class R$layout {
  /**
   * The abc_ entries take the unbroken run 0x7f0b0000 to 0x7f0b001b, 28 IDs.
   */
  public static int abc_action_bar_title_item = 0x7f0b0000;

  public static int abc_action_bar_up_container = 0x7f0b0001;

  public static int abc_action_menu_item_layout = 0x7f0b0002;

  public static int abc_action_menu_layout = 0x7f0b0003;

  public static int abc_action_mode_bar = 0x7f0b0004;

  public static int abc_action_mode_close_item_material = 0x7f0b0005;

  public static int abc_activity_chooser_view = 0x7f0b0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0b0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;

  public static int abc_alert_dialog_material = 0x7f0b0009;

  public static int abc_alert_dialog_title_material = 0x7f0b000a;

  public static int abc_cascading_menu_item_layout = 0x7f0b000b;

  public static int abc_dialog_title_material = 0x7f0b000c;

  public static int abc_expanded_menu_layout = 0x7f0b000d;

  public static int abc_list_menu_item_checkbox = 0x7f0b000e;

  public static int abc_list_menu_item_icon = 0x7f0b000f;

  public static int abc_list_menu_item_layout = 0x7f0b0010;

  public static int abc_list_menu_item_radio = 0x7f0b0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0b0012;

  public static int abc_popup_menu_item_layout = 0x7f0b0013;

  public static int abc_screen_content_include = 0x7f0b0014;

  public static int abc_screen_simple = 0x7f0b0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;

  public static int abc_screen_toolbar = 0x7f0b0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;

  public static int abc_search_view = 0x7f0b0019;

  public static int abc_select_dialog_material = 0x7f0b001a;

  public static int abc_tooltip = 0x7f0b001b;

  /**
   * The run breaks here: IDs jump from 0x7f0b001b to 0x7f0b0087, so none of the 107 values 0x1c
   * through 0x86 has a field in this class.
   */
  public static int custom_dialog = 0x7f0b0087;

  public static int design_bottom_navigation_item = 0x7f0b0088;

  public static int design_bottom_sheet_dialog = 0x7f0b0089;

  public static int design_layout_snackbar = 0x7f0b008a;

  public static int design_layout_snackbar_include = 0x7f0b008b;

  public static int design_layout_tab_icon = 0x7f0b008c;

  public static int design_layout_tab_text = 0x7f0b008d;

  public static int design_menu_item_action_area = 0x7f0b008e;

  public static int design_navigation_item = 0x7f0b008f;

  public static int design_navigation_item_header = 0x7f0b0090;

  public static int design_navigation_item_separator = 0x7f0b0091;

  public static int design_navigation_item_subheader = 0x7f0b0092;

  public static int design_navigation_menu = 0x7f0b0093;

  public static int design_navigation_menu_item = 0x7f0b0094;

  public static int design_text_input_end_icon = 0x7f0b0095;

  public static int design_text_input_start_icon = 0x7f0b0096;

  /**
   * After design_text_input_start_icon at 0x7f0b0096, the four values 0x97 to 0x9a are skipped.
   */
  public static int ime_base_split_test_activity = 0x7f0b009b;

  public static int ime_secondary_split_test_activity = 0x7f0b009c;

  /**
   * A larger jump, from 0x7f0b009c to 0x7f0b0160, leaves the 195 values 0x9d to 0x15f without
   * fields.
   */
  public static int m3_alert_dialog = 0x7f0b0160;

  public static int m3_alert_dialog_actions = 0x7f0b0161;

  public static int m3_alert_dialog_title = 0x7f0b0162;

  public static int m3_auto_complete_simple_item = 0x7f0b0163;

  public static int m3_navigation_menu_divider = 0x7f0b0164;

  public static int m3_navigation_menu_subheader = 0x7f0b0165;

  public static int m3_side_sheet_dialog = 0x7f0b0166;

  /**
   * 0x7f0b0167, between m3_side_sheet_dialog and this entry, is not declared.
   */
  public static int material_chip_input_combo = 0x7f0b0168;

  public static int material_clock_display = 0x7f0b0169;

  public static int material_clock_display_divider = 0x7f0b016a;

  public static int material_clock_period_toggle = 0x7f0b016b;

  public static int material_clock_period_toggle_land = 0x7f0b016c;

  public static int material_clockface_textview = 0x7f0b016d;

  public static int material_clockface_view = 0x7f0b016e;

  public static int material_radial_view_group = 0x7f0b016f;

  public static int material_textinput_timepicker = 0x7f0b0170;

  public static int material_time_chip = 0x7f0b0171;

  public static int material_time_input = 0x7f0b0172;

  public static int material_timepicker = 0x7f0b0173;

  public static int material_timepicker_dialog = 0x7f0b0174;

  public static int material_timepicker_textinput_display = 0x7f0b0175;

  /**
   * 0x7f0b0176 is skipped. From here, IDs run without a break through 0x7f0b019c at
   * notification_template_part_time.
   */
  public static int mtrl_alert_dialog = 0x7f0b0177;

  public static int mtrl_alert_dialog_actions = 0x7f0b0178;

  public static int mtrl_alert_dialog_title = 0x7f0b0179;

  public static int mtrl_alert_select_dialog_item = 0x7f0b017a;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0b017b;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b017c;

  public static int mtrl_auto_complete_simple_item = 0x7f0b017d;

  /**
   * The three calendar day entries sort as day, day_of_week, days_of_week because underscore comes
   * before letters, which gives 0x7f0b017e, 0x7f0b017f and 0x7f0b0180.
   */
  public static int mtrl_calendar_day = 0x7f0b017e;

  public static int mtrl_calendar_day_of_week = 0x7f0b017f;

  public static int mtrl_calendar_days_of_week = 0x7f0b0180;

  public static int mtrl_calendar_horizontal = 0x7f0b0181;

  public static int mtrl_calendar_month = 0x7f0b0182;

  public static int mtrl_calendar_month_labeled = 0x7f0b0183;

  public static int mtrl_calendar_month_navigation = 0x7f0b0184;

  public static int mtrl_calendar_months = 0x7f0b0185;

  public static int mtrl_calendar_vertical = 0x7f0b0186;

  public static int mtrl_calendar_year = 0x7f0b0187;

  public static int mtrl_layout_snackbar = 0x7f0b0188;

  public static int mtrl_layout_snackbar_include = 0x7f0b0189;

  public static int mtrl_navigation_rail_item = 0x7f0b018a;

  public static int mtrl_picker_actions = 0x7f0b018b;

  public static int mtrl_picker_dialog = 0x7f0b018c;

  public static int mtrl_picker_fullscreen = 0x7f0b018d;

  public static int mtrl_picker_header_dialog = 0x7f0b018e;

  public static int mtrl_picker_header_fullscreen = 0x7f0b018f;

  public static int mtrl_picker_header_selection_text = 0x7f0b0190;

  public static int mtrl_picker_header_title_text = 0x7f0b0191;

  public static int mtrl_picker_header_toggle = 0x7f0b0192;

  public static int mtrl_picker_text_input_date = 0x7f0b0193;

  public static int mtrl_picker_text_input_date_range = 0x7f0b0194;

  public static int mtrl_search_bar = 0x7f0b0195;

  public static int mtrl_search_view = 0x7f0b0196;

  public static int notification_action = 0x7f0b0197;

  public static int notification_action_tombstone = 0x7f0b0198;

  public static int notification_template_custom_big = 0x7f0b0199;

  public static int notification_template_icon_group = 0x7f0b019a;

  public static int notification_template_part_chronometer = 0x7f0b019b;

  public static int notification_template_part_time = 0x7f0b019c;

  /**
   * IDs jump from 0x7f0b019c to 0x7f0b0228, leaving the 139 values 0x19d to 0x227 without fields.
   */
  public static int select_dialog_item_material = 0x7f0b0228;

  public static int select_dialog_multichoice_material = 0x7f0b0229;

  public static int select_dialog_singlechoice_material = 0x7f0b022a;

  /**
   * 0x7f0b022b is skipped between select_dialog_singlechoice_material and this entry.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0b022c;

  /**
   * utils_toast_view holds 0x7f0b023e, the highest layout ID here, after the 17 values 0x22d to
   * 0x23d are skipped.
   */
  public static int utils_toast_view = 0x7f0b023e;

  /**
   * The private constructor and the final class prevent instances and subclasses.
   */
  private R$layout() {
  }
}
