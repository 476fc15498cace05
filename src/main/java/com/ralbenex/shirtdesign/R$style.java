/*
 * Integer ids for six style resources, resolved by id at runtime.
 */
package com.ralbenex.shirtdesign;

public final class R$style {
  public static int AppBaseThemes = 0x7f12000d;

  public static int LaunchTheme = 0x7f120145;

  public static int MyEditTextStyle = 0x7f120161;

  public static int TabRadioGroup = 0x7f120217;

  public static int Theme_Shirt = 0x7f12031b;

  public static int transparentFrameWindowStyle = 0x7f12057a;

  private R$style() {}
}
