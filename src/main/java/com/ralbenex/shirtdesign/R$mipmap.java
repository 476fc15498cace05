/*
 * Integer ids for mipmap image resources, one public static int each, resolved through the
 * platform at runtime; values rise in name order.
 */
package com.ralbenex.shirtdesign;

public final class R$mipmap {
  public static int app_logo = 0x7f0e0001;

  public static int bg_mem = 0x7f0e0010;

  public static int ic_about_us = 0x7f0e0021;

  public static int ic_arrow_right_gray = 0x7f0e0022;

  public static int ic_feedback = 0x7f0e0024;

  /**
   * Selected and unselected icons form consecutive pairs, e.g. ic_home_selected 0x7f0e0025 and
   * ic_home_unselected 0x7f0e0026, and likewise for mine, outfit_diary and work.
   */
  public static int ic_home_selected = 0x7f0e0025;

  public static int ic_home_unselected = 0x7f0e0026;

  /**
   * ic_mem_benefits_1 to ic_mem_benefits_4 are consecutive, 0x7f0e002a to 0x7f0e002d.
   */
  public static int ic_mem_benefits_1 = 0x7f0e002a;

  public static int ic_mem_benefits_2 = 0x7f0e002b;

  public static int ic_mem_benefits_3 = 0x7f0e002c;

  public static int ic_mem_benefits_4 = 0x7f0e002d;

  public static int ic_mem_head = 0x7f0e002e;

  public static int ic_mine_head = 0x7f0e0030;

  public static int ic_mine_selected = 0x7f0e0031;

  public static int ic_mine_unselected = 0x7f0e0032;

  public static int ic_outfit_diary_selected = 0x7f0e0033;

  public static int ic_outfit_diary_unselected = 0x7f0e0034;

  public static int ic_privacy_policy = 0x7f0e0035;

  public static int ic_rate_it = 0x7f0e0036;

  public static int ic_user_agreement = 0x7f0e0037;

  public static int ic_vip_mark = 0x7f0e0038;

  public static int ic_work_selected = 0x7f0e003a;

  public static int ic_work_unselected = 0x7f0e003b;

  private R$mipmap() {}
}
