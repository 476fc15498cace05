/*
 * Integer ids for views and named values, one public static int per name, passed to view lookups
 * or compared at runtime. Values rise with name order, and some names here also occur in other
 * classes of this package with different values.
 */
package com.ralbenex.shirtdesign;

public final class R$id {
  public static int add = 0x7f08005a;

  public static int alwaysHide = 0x7f080065;

  public static int alwaysShow = 0x7f080066;

  public static int alwaysShowAfterTouch = 0x7f080067;

  public static int barrage_view_holder = 0x7f0800ef;

  public static int bottom = 0x7f080202;

  public static int center = 0x7f08022a;

  public static int center_crop = 0x7f080231;

  public static int center_inside = 0x7f080233;

  public static int clMem = 0x7f08023d;

  public static int clear = 0x7f080240;

  public static int cvMoreService = 0x7f080270;

  public static int cvTitleBar = 0x7f080271;

  public static int darken = 0x7f080272;

  public static int dst = 0x7f0802a2;

  public static int dst_atop = 0x7f0802a3;

  public static int dst_in = 0x7f0802a4;

  public static int dst_out = 0x7f0802a5;

  public static int dst_over = 0x7f0802a6;

  public static int fit_center = 0x7f0802c7;

  public static int fit_end = 0x7f0802c8;

  public static int fit_start = 0x7f0802c9;

  public static int fit_xy = 0x7f0802ca;

  public static int horizontal = 0x7f0802ec;

  /**
   * This ic_vip_mark (0x7f0802f0) is a view id and differs from R$mipmap.ic_vip_mark (0x7f0e0038);
   * passing one where the other is expected looks up a different resource.
   */
  public static int ic_vip_mark = 0x7f0802f0;

  public static int ivHead = 0x7f08030e;

  public static int left = 0x7f0805c7;

  public static int lighten = 0x7f0805d2;

  public static int llLogin = 0x7f0805dc;

  public static int matrix = 0x7f080609;

  public static int multiply = 0x7f080632;

  public static int number = 0x7f080661;

  public static int other = 0x7f08067b;

  public static int overlay = 0x7f080680;

  public static int range = 0x7f0806b4;

  public static int right = 0x7f0806be;

  public static int screen = 0x7f0806e5;

  public static int showWhenTouch = 0x7f08080e;

  public static int single = 0x7f080810;

  /**
   * src (0x7f08082a) shares its name, not its value, with R$attr.src (0x7f0305df).
   */
  public static int src = 0x7f08082a;

  public static int src_atop = 0x7f08082b;

  public static int src_in = 0x7f08082c;

  public static int src_out = 0x7f08082d;

  public static int src_over = 0x7f08082e;

  /**
   * The two statusbarutil_ ids are consecutive, 0x7f08083b and 0x7f08083c.
   */
  public static int statusbarutil_fake_status_bar_view = 0x7f08083b;

  public static int statusbarutil_translucent_view = 0x7f08083c;

  public static int top = 0x7f080884;

  public static int tvOpenVip = 0x7f0808b4;

  public static int tvOpenVipHint = 0x7f0808b5;

  public static int tvUid = 0x7f0808b7;

  public static int tvUserName = 0x7f0808b8;

  public static int tvVipDes = 0x7f0808b9;

  public static int vertical = 0x7f0808f5;

  public static int wrap_content = 0x7f080913;

  public static int xor = 0x7f08091c;

  /**
   * The private constructor prevents instances; only the static fields are reachable.
   */
  private R$id() {}
}
