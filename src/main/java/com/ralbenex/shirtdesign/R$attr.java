/*
 * Holds integer ids for custom view attributes, one public static int per attribute name, which
 * view code reads through the R$styleable arrays in this package. The values rise in the same
 * order as the field names sort, so the position of an attribute in a styleable array follows from
 * its value here. The seven R$styleable arrays hold 137 entries, as many as the fields declared
 * here. The fields are not final, so the compiler cannot inline them and they cannot serve as
 * switch case labels; every use reads the field at runtime.
 */
package com.ralbenex.shirtdesign;

public final class R$attr {
  /**
   * Spelled as it stands; the value 0x7f030058 is entry 0 of R$styleable.SelTextView, read through
   * SelTextView_backgroudResId.
   */
  public static int backgroudResId = 0x7f030058;

  /**
   * banner_default_image (0x7f030076) and banner_layout are entries 0 and 1 of R$styleable.Banner;
   * the other Banner attributes (delay_time, image_scale_type, indicator_*, is_auto_play,
   * scroll_time, title_*) are spread through this list by name order.
   */
  public static int banner_default_image = 0x7f030076;

  public static int banner_layout = 0x7f030077;

  /**
   * The five ctv_ fields take consecutive values 0x7f0301a6 to 0x7f0301aa and fill entries 0 to 4
   * of R$styleable.CustomTextView.
   */
  public static int ctv_drawable_sel_tint = 0x7f0301a6;

  public static int ctv_drawable_tint = 0x7f0301a7;

  public static int ctv_select = 0x7f0301a8;

  public static int ctv_textColor = 0x7f0301a9;

  public static int ctv_text_sel_color = 0x7f0301aa;

  /**
   * dSelected is entry 1 of R$styleable.SelTextView and a different id from selected (0x7f03056d),
   * which belongs to SelImageView.
   */
  public static int dSelected = 0x7f0301ba;

  public static int delay_time = 0x7f0301c5;

  /**
   * The drawable*Compat, drawableColor, drawableHeight and drawableWidth fields are CustomTextView
   * entries 5 to 11 in value order, e.g. drawableBottomCompat 0x7f0301dd at index 5 comes before
   * drawableColor 0x7f0301e0 at index 6.
   */
  public static int drawableBottomCompat = 0x7f0301dd;

  public static int drawableColor = 0x7f0301e0;

  public static int drawableHeight = 0x7f0301e2;

  public static int drawableLeftCompat = 0x7f0301e3;

  public static int drawableRightCompat = 0x7f0301e6;

  public static int drawableTopCompat = 0x7f0301ed;

  public static int drawableWidth = 0x7f0301f0;

  public static int image_scale_type = 0x7f0302c4;

  /**
   * The seven indicator_ fields run consecutively from 0x7f0302d0 to 0x7f0302d6 and are Banner
   * entries 4 to 10.
   */
  public static int indicator_drawable_selected = 0x7f0302d0;

  public static int indicator_drawable_unselected = 0x7f0302d1;

  public static int indicator_height = 0x7f0302d2;

  public static int indicator_margin = 0x7f0302d3;

  public static int indicator_selected_height = 0x7f0302d4;

  public static int indicator_selected_width = 0x7f0302d5;

  public static int indicator_width = 0x7f0302d6;

  public static int is_auto_play = 0x7f0302e2;

  /**
   * The rsb_ fields are split between two arrays: most fill R$styleable.RangeSeekBar, while
   * rsb_indicator_text_orientation, rsb_indicator_text_right, rsb_orientation,
   * rsb_show_hsv_color_progress and rsb_tick_mark_orientation appear only in VerticalRangeSeekBar.
   */
  public static int rsb_gravity = 0x7f03050c;

  public static int rsb_indicator_arrow_size = 0x7f03050d;

  public static int rsb_indicator_background_color = 0x7f03050e;

  public static int rsb_indicator_drawable = 0x7f03050f;

  public static int rsb_indicator_height = 0x7f030510;

  public static int rsb_indicator_margin = 0x7f030511;

  public static int rsb_indicator_padding_bottom = 0x7f030512;

  public static int rsb_indicator_padding_left = 0x7f030513;

  public static int rsb_indicator_padding_right = 0x7f030514;

  public static int rsb_indicator_padding_top = 0x7f030515;

  public static int rsb_indicator_radius = 0x7f030516;

  public static int rsb_indicator_show_mode = 0x7f030517;

  public static int rsb_indicator_text_color = 0x7f030518;

  public static int rsb_indicator_text_orientation = 0x7f030519;

  public static int rsb_indicator_text_right = 0x7f03051a;

  public static int rsb_indicator_text_size = 0x7f03051b;

  public static int rsb_indicator_width = 0x7f03051c;

  public static int rsb_max = 0x7f03051d;

  public static int rsb_min = 0x7f03051e;

  public static int rsb_min_interval = 0x7f03051f;

  public static int rsb_mode = 0x7f030520;

  /**
   * rsb_orientation (0x7f030521) is VerticalRangeSeekBar index 2, so RangeSeekBar goes straight
   * from rsb_mode at index 18 to rsb_progress (0x7f030522) at index 19.
   */
  public static int rsb_orientation = 0x7f030521;

  public static int rsb_progress = 0x7f030522;

  public static int rsb_progress_color = 0x7f030523;

  public static int rsb_progress_default_color = 0x7f030524;

  public static int rsb_progress_drawable = 0x7f030525;

  public static int rsb_progress_drawable_default = 0x7f030526;

  public static int rsb_progress_height = 0x7f030527;

  public static int rsb_progress_radius = 0x7f030528;

  public static int rsb_show_hsv_color_progress = 0x7f030529;

  public static int rsb_step_auto_bonding = 0x7f03052a;

  public static int rsb_step_color = 0x7f03052b;

  public static int rsb_step_drawable = 0x7f03052c;

  public static int rsb_step_height = 0x7f03052d;

  public static int rsb_step_radius = 0x7f03052e;

  public static int rsb_step_width = 0x7f03052f;

  public static int rsb_steps = 0x7f030530;

  public static int rsb_thumb_drawable = 0x7f030531;

  public static int rsb_thumb_height = 0x7f030532;

  public static int rsb_thumb_inactivated_drawable = 0x7f030533;

  public static int rsb_thumb_scale_ratio = 0x7f030534;

  public static int rsb_thumb_width = 0x7f030535;

  public static int rsb_tick_mark_gravity = 0x7f030536;

  public static int rsb_tick_mark_in_range_text_color = 0x7f030537;

  public static int rsb_tick_mark_layout_gravity = 0x7f030538;

  public static int rsb_tick_mark_mode = 0x7f030539;

  public static int rsb_tick_mark_number = 0x7f03053a;

  public static int rsb_tick_mark_orientation = 0x7f03053b;

  public static int rsb_tick_mark_text_array = 0x7f03053c;

  public static int rsb_tick_mark_text_color = 0x7f03053d;

  public static int rsb_tick_mark_text_margin = 0x7f03053e;

  public static int rsb_tick_mark_text_size = 0x7f03053f;

  /**
   * sIsCenter is SelTextView index 2 even though its value 0x7f030540 lies among the rsb_ and sb_
   * values, because that array is ordered by value, not by prefix.
   */
  public static int sIsCenter = 0x7f030540;

  /**
   * The eighteen sb_ fields take consecutive values 0x7f030542 to 0x7f030553 and map one to one
   * onto SwitchButton indices 0 to 17, e.g. sb_checked 0x7f030545 is index 3.
   */
  public static int sb_background = 0x7f030542;

  public static int sb_border_width = 0x7f030543;

  public static int sb_button_color = 0x7f030544;

  public static int sb_checked = 0x7f030545;

  public static int sb_checked_color = 0x7f030546;

  public static int sb_checkline_color = 0x7f030547;

  public static int sb_checkline_width = 0x7f030548;

  public static int sb_effect_duration = 0x7f030549;

  public static int sb_enable_effect = 0x7f03054a;

  public static int sb_shadow_color = 0x7f03054b;

  public static int sb_shadow_effect = 0x7f03054c;

  public static int sb_shadow_offset = 0x7f03054d;

  public static int sb_shadow_radius = 0x7f03054e;

  public static int sb_show_indicator = 0x7f03054f;

  public static int sb_uncheck_color = 0x7f030550;

  public static int sb_uncheckcircle_color = 0x7f030551;

  public static int sb_uncheckcircle_radius = 0x7f030552;

  public static int sb_uncheckcircle_width = 0x7f030553;

  /**
   * scroll_time (0x7f030558) is Banner index 12.
   */
  public static int scroll_time = 0x7f030558;

  /**
   * The fields from selectBackgroudResId to selectTTint are SelTextView indices 3 to 9;
   * selectTint, though named alike, is SelImageView index 0.
   */
  public static int selectBackgroudResId = 0x7f030563;

  public static int selectDTint = 0x7f030564;

  public static int selectDrawBottom = 0x7f030565;

  public static int selectDrawLeft = 0x7f030566;

  public static int selectDrawRight = 0x7f030567;

  public static int selectDrawTop = 0x7f030568;

  public static int selectTTint = 0x7f030569;

  public static int selectTint = 0x7f03056a;

  public static int selected = 0x7f03056d;

  /**
   * The twelve siv_ fields, 0x7f0305ba to 0x7f0305c5, fill SelImageView indices 2 to 13.
   */
  public static int siv_circle_bg = 0x7f0305ba;

  public static int siv_circle_bg_color = 0x7f0305bb;

  public static int siv_circle_bg_end_color = 0x7f0305bc;

  public static int siv_circle_bg_start_color = 0x7f0305bd;

  public static int siv_circle_radius = 0x7f0305be;

  public static int siv_drawable_Height = 0x7f0305bf;

  public static int siv_drawable_Width = 0x7f0305c0;

  public static int siv_sel_circle_bg = 0x7f0305c1;

  public static int siv_sel_circle_bg_color = 0x7f0305c2;

  public static int siv_sel_circle_bg_end_color = 0x7f0305c3;

  public static int siv_sel_circle_bg_start_color = 0x7f0305c4;

  public static int siv_sel_circle_radius = 0x7f0305c5;

  /**
   * src (0x7f0305df) is SelImageView index 14 and shares only its name with R$id.src (0x7f08082a);
   * the two ids are not interchangeable.
   */
  public static int src = 0x7f0305df;

  /**
   * srcDTint and the srcDraw* fields are SelTextView indices 10 to 14 and srcTTint is index 15,
   * while srcSelected and srcTint belong to SelImageView at 15 and 16.
   */
  public static int srcDTint = 0x7f0305e1;

  public static int srcDrawBottom = 0x7f0305e2;

  public static int srcDrawLeft = 0x7f0305e3;

  public static int srcDrawRight = 0x7f0305e4;

  public static int srcDrawTop = 0x7f0305e5;

  public static int srcSelected = 0x7f0305e6;

  public static int srcTTint = 0x7f0305e7;

  public static int srcTint = 0x7f0305e8;

  /**
   * The four stv_ fields close SelTextView at indices 16 to 19.
   */
  public static int stv_drawable_Height = 0x7f030605;

  public static int stv_drawable_Width = 0x7f030606;

  public static int stv_enableFit = 0x7f030607;

  public static int stv_solidColor = 0x7f030608;

  /**
   * textTintMode (0x7f03068e) is the highest CustomTextView value and therefore its last entry,
   * index 12.
   */
  public static int textTintMode = 0x7f03068e;

  /**
   * The four title_ fields, 0x7f0306c2 to 0x7f0306c5, are the last Banner entries, indices 13 to
   * 16.
   */
  public static int title_background = 0x7f0306c2;

  public static int title_height = 0x7f0306c3;

  public static int title_textcolor = 0x7f0306c4;

  public static int title_textsize = 0x7f0306c5;

  /**
   * The private constructor keeps the class from being instantiated, so only the static fields can
   * be used.
   */
  private R$attr() {}
}
