/*
 * Integer ids for two layout resources, read at runtime.
 */
package com.ralbenex.shirtdesign;

public final class R$layout {
  public static int activity_mem = 0x7f0b0020;

  public static int fragment_mine = 0x7f0b0099;

  private R$layout() {}
}
