/*
 * Integer ids for dimension resources, one public static int per name, used with the platform's
 * resource lookup to get sizes. The tiers small_, normal_, large_ and xlarge_ each provide the
 * same six names on consecutive values.
 */
package com.ralbenex.shirtdesign;

public final class R$dimen {
  /**
   * The seven card_ dimensions are consecutive, 0x7f060078 to 0x7f06007e, in name order.
   */
  public static int card_double_height = 0x7f060078;

  public static int card_double_width = 0x7f060079;

  public static int card_half_height = 0x7f06007a;

  public static int card_half_width = 0x7f06007b;

  public static int card_height = 0x7f06007c;

  public static int card_top_margin = 0x7f06007d;

  public static int card_width = 0x7f06007e;

  public static int dp_60 = 0x7f06028a;

  public static int fab_margin = 0x7f0602b5;

  public static int fragment_horizontal_margin = 0x7f0602b9;

  public static int fragment_vertical_margin = 0x7f0602ba;

  /**
   * Within each tier the order is dialog_height, dialog_width, icon_height, icon_width, text_size,
   * text_size_big, so large_text_size is 0x7f0603b2 + 4 = 0x7f0603b6.
   */
  public static int large_dialog_height = 0x7f0603b2;

  public static int large_dialog_width = 0x7f0603b3;

  public static int large_icon_height = 0x7f0603b4;

  public static int large_icon_width = 0x7f0603b5;

  public static int large_text_size = 0x7f0603b6;

  public static int large_text_size_big = 0x7f0603b7;

  public static int normal_dialog_height = 0x7f060709;

  public static int normal_dialog_width = 0x7f06070a;

  public static int normal_icon_height = 0x7f06070b;

  public static int normal_icon_width = 0x7f06070c;

  public static int normal_text_size = 0x7f06070d;

  public static int normal_text_size_big = 0x7f06070e;

  public static int small_dialog_height = 0x7f060749;

  public static int small_dialog_width = 0x7f06074a;

  public static int small_icon_height = 0x7f06074b;

  public static int small_icon_width = 0x7f06074c;

  public static int small_text_size = 0x7f06074d;

  public static int small_text_size_big = 0x7f06074e;

  public static int sp_10 = 0x7f06074f;

  public static int xlarge_dialog_height = 0x7f060794;

  public static int xlarge_dialog_width = 0x7f060795;

  public static int xlarge_icon_height = 0x7f060796;

  public static int xlarge_icon_width = 0x7f060797;

  public static int xlarge_text_size = 0x7f060798;

  public static int xlarge_text_size_big = 0x7f060799;

  private R$dimen() {}
}
