/*
 * Integer ids for five XML resources, which the platform resolves by id at runtime.
 */
package com.ralbenex.shirtdesign;

public final class R$xml {
  public static int backup_rules = 0x7f140002;

  public static int data_extraction_rules = 0x7f140005;

  public static int file_paths = 0x7f140007;

  public static int network_security_config = 0x7f14000e;

  public static int provider_paths = 0x7f140010;

  private R$xml() {}
}
