/*
 * Maps XML resource names to integer identifiers through the static fields of a holder class that
 * is never instantiated.
 */
package com.ralbenex.accountservices.interfaces;

public final class R$xml {
  public static int m3_button_group_child_size_change = 0x7f14000a;

  public static int m3_split_button_inner_corner_size_state_list = 0x7f14000b;

  public static int m3expressive_button_shape_state_list = 0x7f14000c;

  public static int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f14000d;

  public static int util_code_provider_paths = 0x7f140014;

  /**
   * Private so that no instances can be created, since the fields are only read statically.
   */
  private R$xml() {}
}
