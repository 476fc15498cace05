/*
 * Groups attribute ids from R$attr into int arrays, one per custom view, each with index fields
 * that give an attribute's position in its array. Code reading styled attributes passes an array
 * and then reads each value at the named index, so an array entry and its index field must stay in
 * step. Every array is in ascending value order and its index fields count up from 0 in that
 * order. The seven arrays together hold 137 entries, as many as R$attr has fields.
 */
package com.ralbenex.shirtdesign;

public final class R$styleable {
  /**
   * Banner has 17 entries; index 2 holds 0x7f0301c5, which is R$attr.delay_time, so
   * Banner_delay_time is 2. Reordering the array without renumbering the index fields would make a
   * read at index 2 return another attribute's value.
   */
  public static int[] Banner = {
    0x7f030076, 0x7f030077, 0x7f0301c5, 0x7f0302c4, 0x7f0302d0,
    0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5,
    0x7f0302d6, 0x7f0302e2, 0x7f030558, 0x7f0306c2, 0x7f0306c3,
    0x7f0306c4, 0x7f0306c5
  };

  /**
   * Each index equals the attribute's position in Banner counting from 0; banner_default_image
   * 0x7f030076 is the smallest value, so this is 0.
   */
  public static int Banner_banner_default_image = 0;

  public static int Banner_banner_layout = 1;

  public static int Banner_delay_time = 2;

  public static int Banner_image_scale_type = 3;

  public static int Banner_indicator_drawable_selected = 4;

  public static int Banner_indicator_drawable_unselected = 5;

  public static int Banner_indicator_height = 6;

  public static int Banner_indicator_margin = 7;

  public static int Banner_indicator_selected_height = 8;

  public static int Banner_indicator_selected_width = 9;

  public static int Banner_indicator_width = 10;

  /**
   * Banner_is_auto_play = 11 points at 0x7f0302e2 (R$attr.is_auto_play), the twelfth entry, just
   * after the seven indicator_ entries at 4 to 10.
   */
  public static int Banner_is_auto_play = 11;

  public static int Banner_scroll_time = 12;

  public static int Banner_title_background = 13;

  public static int Banner_title_height = 14;

  public static int Banner_title_textcolor = 15;

  public static int Banner_title_textsize = 16;

  /**
   * CustomTextView has 13 entries, from ctv_drawable_sel_tint at 0x7f0301a6 to textTintMode at
   * 0x7f03068e, indexed 0 to 12.
   */
  public static int[] CustomTextView = {
    0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa,
    0x7f0301dd, 0x7f0301e0, 0x7f0301e2, 0x7f0301e3, 0x7f0301e6,
    0x7f0301ed, 0x7f0301f0, 0x7f03068e
  };

  public static int CustomTextView_ctv_drawable_sel_tint = 0;

  public static int CustomTextView_ctv_drawable_tint = 1;

  public static int CustomTextView_ctv_select = 2;

  public static int CustomTextView_ctv_textColor = 3;

  public static int CustomTextView_ctv_text_sel_color = 4;

  /**
   * Index 5 jumps from the ctv_ block to drawableBottomCompat 0x7f0301dd because entries go by
   * value and every drawable* id is above every ctv_ id.
   */
  public static int CustomTextView_drawableBottomCompat = 5;

  public static int CustomTextView_drawableColor = 6;

  public static int CustomTextView_drawableHeight = 7;

  public static int CustomTextView_drawableLeftCompat = 8;

  public static int CustomTextView_drawableRightCompat = 9;

  public static int CustomTextView_drawableTopCompat = 10;

  public static int CustomTextView_drawableWidth = 11;

  public static int CustomTextView_textTintMode = 12;

  /**
   * RangeSeekBar has 47 entries, indices 0 to 46, and leaves out the five rsb_ ids that
   * VerticalRangeSeekBar lists; e.g. it goes from 0x7f030518 at index 12 straight to 0x7f03051b at
   * index 13.
   */
  public static int[] RangeSeekBar = {
    0x7f03050c, 0x7f03050d, 0x7f03050e, 0x7f03050f, 0x7f030510,
    0x7f030511, 0x7f030512, 0x7f030513, 0x7f030514, 0x7f030515,
    0x7f030516, 0x7f030517, 0x7f030518, 0x7f03051b, 0x7f03051c,
    0x7f03051d, 0x7f03051e, 0x7f03051f, 0x7f030520, 0x7f030522,
    0x7f030523, 0x7f030524, 0x7f030525, 0x7f030526, 0x7f030527,
    0x7f030528, 0x7f03052a, 0x7f03052b, 0x7f03052c, 0x7f03052d,
    0x7f03052e, 0x7f03052f, 0x7f030530, 0x7f030531, 0x7f030532,
    0x7f030533, 0x7f030534, 0x7f030535, 0x7f030536, 0x7f030537,
    0x7f030538, 0x7f030539, 0x7f03053a, 0x7f03053c, 0x7f03053d,
    0x7f03053e, 0x7f03053f
  };

  public static int RangeSeekBar_rsb_gravity = 0;

  public static int RangeSeekBar_rsb_indicator_arrow_size = 1;

  public static int RangeSeekBar_rsb_indicator_background_color = 2;

  public static int RangeSeekBar_rsb_indicator_drawable = 3;

  public static int RangeSeekBar_rsb_indicator_height = 4;

  public static int RangeSeekBar_rsb_indicator_margin = 5;

  public static int RangeSeekBar_rsb_indicator_padding_bottom = 6;

  public static int RangeSeekBar_rsb_indicator_padding_left = 7;

  public static int RangeSeekBar_rsb_indicator_padding_right = 8;

  public static int RangeSeekBar_rsb_indicator_padding_top = 9;

  public static int RangeSeekBar_rsb_indicator_radius = 10;

  public static int RangeSeekBar_rsb_indicator_show_mode = 11;

  public static int RangeSeekBar_rsb_indicator_text_color = 12;

  /**
   * This is 13, not 15, because rsb_indicator_text_orientation and rsb_indicator_text_right
   * (0x7f030519, 0x7f03051a) lie between it and rsb_indicator_text_color in R$attr but are not in
   * this array.
   */
  public static int RangeSeekBar_rsb_indicator_text_size = 13;

  public static int RangeSeekBar_rsb_indicator_width = 14;

  public static int RangeSeekBar_rsb_max = 15;

  public static int RangeSeekBar_rsb_min = 16;

  public static int RangeSeekBar_rsb_min_interval = 17;

  public static int RangeSeekBar_rsb_mode = 18;

  /**
   * rsb_progress is 19 right after rsb_mode at 18, skipping rsb_orientation 0x7f030521, which only
   * VerticalRangeSeekBar holds.
   */
  public static int RangeSeekBar_rsb_progress = 19;

  public static int RangeSeekBar_rsb_progress_color = 20;

  public static int RangeSeekBar_rsb_progress_default_color = 21;

  public static int RangeSeekBar_rsb_progress_drawable = 22;

  public static int RangeSeekBar_rsb_progress_drawable_default = 23;

  public static int RangeSeekBar_rsb_progress_height = 24;

  public static int RangeSeekBar_rsb_progress_radius = 25;

  /**
   * rsb_step_auto_bonding is 26 right after rsb_progress_radius at 25, skipping
   * rsb_show_hsv_color_progress 0x7f030529.
   */
  public static int RangeSeekBar_rsb_step_auto_bonding = 26;

  public static int RangeSeekBar_rsb_step_color = 27;

  public static int RangeSeekBar_rsb_step_drawable = 28;

  public static int RangeSeekBar_rsb_step_height = 29;

  public static int RangeSeekBar_rsb_step_radius = 30;

  public static int RangeSeekBar_rsb_step_width = 31;

  public static int RangeSeekBar_rsb_steps = 32;

  public static int RangeSeekBar_rsb_thumb_drawable = 33;

  public static int RangeSeekBar_rsb_thumb_height = 34;

  public static int RangeSeekBar_rsb_thumb_inactivated_drawable = 35;

  public static int RangeSeekBar_rsb_thumb_scale_ratio = 36;

  public static int RangeSeekBar_rsb_thumb_width = 37;

  public static int RangeSeekBar_rsb_tick_mark_gravity = 38;

  public static int RangeSeekBar_rsb_tick_mark_in_range_text_color = 39;

  public static int RangeSeekBar_rsb_tick_mark_layout_gravity = 40;

  public static int RangeSeekBar_rsb_tick_mark_mode = 41;

  public static int RangeSeekBar_rsb_tick_mark_number = 42;

  /**
   * rsb_tick_mark_text_array is 43 right after rsb_tick_mark_number at 42, skipping
   * rsb_tick_mark_orientation 0x7f03053b.
   */
  public static int RangeSeekBar_rsb_tick_mark_text_array = 43;

  public static int RangeSeekBar_rsb_tick_mark_text_color = 44;

  public static int RangeSeekBar_rsb_tick_mark_text_margin = 45;

  public static int RangeSeekBar_rsb_tick_mark_text_size = 46;

  /**
   * SelImageView has 17 entries; selectTint 0x7f03056a is index 0 and srcTint 0x7f0305e8 is index
   * 16.
   */
  public static int[] SelImageView = {
    0x7f03056a, 0x7f03056d, 0x7f0305ba, 0x7f0305bb, 0x7f0305bc,
    0x7f0305bd, 0x7f0305be, 0x7f0305bf, 0x7f0305c0, 0x7f0305c1,
    0x7f0305c2, 0x7f0305c3, 0x7f0305c4, 0x7f0305c5, 0x7f0305df,
    0x7f0305e6, 0x7f0305e8
  };

  public static int SelImageView_selectTint = 0;

  public static int SelImageView_selected = 1;

  public static int SelImageView_siv_circle_bg = 2;

  public static int SelImageView_siv_circle_bg_color = 3;

  public static int SelImageView_siv_circle_bg_end_color = 4;

  public static int SelImageView_siv_circle_bg_start_color = 5;

  public static int SelImageView_siv_circle_radius = 6;

  public static int SelImageView_siv_drawable_Height = 7;

  public static int SelImageView_siv_drawable_Width = 8;

  public static int SelImageView_siv_sel_circle_bg = 9;

  public static int SelImageView_siv_sel_circle_bg_color = 10;

  public static int SelImageView_siv_sel_circle_bg_end_color = 11;

  public static int SelImageView_siv_sel_circle_bg_start_color = 12;

  public static int SelImageView_siv_sel_circle_radius = 13;

  /**
   * Index 14 selects 0x7f0305df, R$attr.src; it is an attribute position and has no link to
   * R$id.src.
   */
  public static int SelImageView_src = 14;

  public static int SelImageView_srcSelected = 15;

  public static int SelImageView_srcTint = 16;

  /**
   * SelTextView has 20 entries; backgroudResId 0x7f030058 is index 0, and sIsCenter (0x7f030540)
   * is index 2 as the third-smallest value, ahead of every select* id.
   */
  public static int[] SelTextView = {
    0x7f030058, 0x7f0301ba, 0x7f030540, 0x7f030563, 0x7f030564,
    0x7f030565, 0x7f030566, 0x7f030567, 0x7f030568, 0x7f030569,
    0x7f0305e1, 0x7f0305e2, 0x7f0305e3, 0x7f0305e4, 0x7f0305e5,
    0x7f0305e7, 0x7f030605, 0x7f030606, 0x7f030607, 0x7f030608
  };

  public static int SelTextView_backgroudResId = 0;

  public static int SelTextView_dSelected = 1;

  public static int SelTextView_sIsCenter = 2;

  public static int SelTextView_selectBackgroudResId = 3;

  public static int SelTextView_selectDTint = 4;

  public static int SelTextView_selectDrawBottom = 5;

  public static int SelTextView_selectDrawLeft = 6;

  public static int SelTextView_selectDrawRight = 7;

  public static int SelTextView_selectDrawTop = 8;

  public static int SelTextView_selectTTint = 9;

  public static int SelTextView_srcDTint = 10;

  public static int SelTextView_srcDrawBottom = 11;

  public static int SelTextView_srcDrawLeft = 12;

  public static int SelTextView_srcDrawRight = 13;

  public static int SelTextView_srcDrawTop = 14;

  public static int SelTextView_srcTTint = 15;

  public static int SelTextView_stv_drawable_Height = 16;

  public static int SelTextView_stv_drawable_Width = 17;

  public static int SelTextView_stv_enableFit = 18;

  public static int SelTextView_stv_solidColor = 19;

  /**
   * SwitchButton has 18 entries on consecutive values 0x7f030542 to 0x7f030553, so each index
   * equals the attribute value minus 0x7f030542; e.g. sb_shadow_color 0x7f03054b gives 9.
   */
  public static int[] SwitchButton = {
    0x7f030542, 0x7f030543, 0x7f030544, 0x7f030545, 0x7f030546,
    0x7f030547, 0x7f030548, 0x7f030549, 0x7f03054a, 0x7f03054b,
    0x7f03054c, 0x7f03054d, 0x7f03054e, 0x7f03054f, 0x7f030550,
    0x7f030551, 0x7f030552, 0x7f030553
  };

  public static int SwitchButton_sb_background = 0;

  public static int SwitchButton_sb_border_width = 1;

  public static int SwitchButton_sb_button_color = 2;

  public static int SwitchButton_sb_checked = 3;

  public static int SwitchButton_sb_checked_color = 4;

  public static int SwitchButton_sb_checkline_color = 5;

  public static int SwitchButton_sb_checkline_width = 6;

  public static int SwitchButton_sb_effect_duration = 7;

  public static int SwitchButton_sb_enable_effect = 8;

  public static int SwitchButton_sb_shadow_color = 9;

  public static int SwitchButton_sb_shadow_effect = 10;

  public static int SwitchButton_sb_shadow_offset = 11;

  public static int SwitchButton_sb_shadow_radius = 12;

  public static int SwitchButton_sb_show_indicator = 13;

  public static int SwitchButton_sb_uncheck_color = 14;

  public static int SwitchButton_sb_uncheckcircle_color = 15;

  public static int SwitchButton_sb_uncheckcircle_radius = 16;

  public static int SwitchButton_sb_uncheckcircle_width = 17;

  /**
   * VerticalRangeSeekBar lists only the five rsb_ ids absent from RangeSeekBar; on its own it
   * carries none of rsb_min, rsb_max or the other settings held there.
   */
  public static int[] VerticalRangeSeekBar = {
    0x7f030519, 0x7f03051a, 0x7f030521, 0x7f030529, 0x7f03053b
  };

  /**
   * Indices 0 to 4 follow the array order: text_orientation 0x7f030519, text_right 0x7f03051a,
   * orientation 0x7f030521, show_hsv_color_progress 0x7f030529, tick_mark_orientation 0x7f03053b.
   */
  public static int VerticalRangeSeekBar_rsb_indicator_text_orientation = 0;

  public static int VerticalRangeSeekBar_rsb_indicator_text_right = 1;

  public static int VerticalRangeSeekBar_rsb_orientation = 2;

  public static int VerticalRangeSeekBar_rsb_show_hsv_color_progress = 3;

  public static int VerticalRangeSeekBar_rsb_tick_mark_orientation = 4;

  /**
   * The private constructor prevents instances; only the static arrays and index fields are used.
   */
  private R$styleable() {}
}
