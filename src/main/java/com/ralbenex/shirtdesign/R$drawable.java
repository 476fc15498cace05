/*
 * Integer ids for three drawable resources, resolved through the platform at runtime.
 */
package com.ralbenex.shirtdesign;

public final class R$drawable {
  public static int bg_mem_info = 0x7f070126;

  public static int ic_close = 0x7f070171;

  public static int shape_mine_d59051 = 0x7f0703bb;

  private R$drawable() {}
}
