/*
 * Lists integer ids for colour resources, one public static int per colour name, passed to the
 * platform's resource lookup to obtain the actual colour. The values rise in the same order as the
 * names sort, so numbered families such as amber_, blue_ or mask_ sit on consecutive values and
 * shade suffixes appear in text order rather than numeric order. The fields are not final and hold
 * only ids; nothing here carries a colour itself, and no method reads or changes them.
 */
package com.ralbenex.shirtdesign;

public final class R$color {
  /**
   * album_bg_color holds the lowest value here, 0x7f05001b; every other field is larger and sorts
   * after it by name.
   */
  public static int album_bg_color = 0x7f05001b;

  /**
   * amber_ holds fourteen shades on consecutive values 0x7f05001c to 0x7f050029; amber_50
   * (0x7f050020) lands between amber_400 and amber_500 because "50" sorts after "400" as text.
   */
  public static int amber_100 = 0x7f05001c;

  public static int amber_200 = 0x7f05001d;

  public static int amber_300 = 0x7f05001e;

  public static int amber_400 = 0x7f05001f;

  public static int amber_50 = 0x7f050020;

  public static int amber_500 = 0x7f050021;

  public static int amber_600 = 0x7f050022;

  public static int amber_700 = 0x7f050023;

  public static int amber_800 = 0x7f050024;

  public static int amber_900 = 0x7f050025;

  /**
   * Accent entries with an upper-case A follow the numbered shades, since A sorts after every
   * digit, so amber_A100 is 0x7f050026, right after amber_900 at 0x7f050025.
   */
  public static int amber_A100 = 0x7f050026;

  public static int amber_A200 = 0x7f050027;

  public static int amber_A400 = 0x7f050028;

  public static int amber_A700 = 0x7f050029;

  /**
   * The six base_icon_text_ colours are consecutive, 0x7f050043 to 0x7f050048, in name order:
   * common, disable, fade, gradient_end, gradient_start, select.
   */
  public static int base_icon_text_common_color = 0x7f050043;

  public static int base_icon_text_disable_color = 0x7f050044;

  public static int base_icon_text_fade_color = 0x7f050045;

  public static int base_icon_text_gradient_end_color = 0x7f050046;

  public static int base_icon_text_gradient_start_color = 0x7f050047;

  public static int base_icon_text_select_color = 0x7f050048;

  /**
   * black (0x7f05005e) is followed directly by black_alpha_26, black_alpha_56 and black_alpha_87
   * at 0x7f05005f to 0x7f050061; the numeric suffix is part of the name only and nothing here
   * reads it.
   */
  public static int black = 0x7f05005e;

  public static int black_alpha_26 = 0x7f05005f;

  public static int black_alpha_56 = 0x7f050060;

  public static int black_alpha_87 = 0x7f050061;

  /**
   * blue is a separate id (0x7f050062) from blue_500 (0x7f050068); passing one in place of the
   * other resolves a different resource.
   */
  public static int blue = 0x7f050062;

  public static int blue_100 = 0x7f050063;

  public static int blue_200 = 0x7f050064;

  public static int blue_300 = 0x7f050065;

  public static int blue_400 = 0x7f050066;

  public static int blue_50 = 0x7f050067;

  public static int blue_500 = 0x7f050068;

  public static int blue_600 = 0x7f050069;

  public static int blue_700 = 0x7f05006a;

  public static int blue_800 = 0x7f05006b;

  public static int blue_900 = 0x7f05006c;

  public static int blue_A100 = 0x7f05006d;

  public static int blue_A200 = 0x7f05006e;

  public static int blue_A400 = 0x7f05006f;

  public static int blue_A700 = 0x7f050070;

  /**
   * blue_grey_ has ten numbered shades, 0x7f050071 to 0x7f05007a, and no A accent entries, unlike
   * blue_.
   */
  public static int blue_grey_100 = 0x7f050071;

  public static int blue_grey_200 = 0x7f050072;

  public static int blue_grey_300 = 0x7f050073;

  public static int blue_grey_400 = 0x7f050074;

  public static int blue_grey_50 = 0x7f050075;

  public static int blue_grey_500 = 0x7f050076;

  public static int blue_grey_600 = 0x7f050077;

  public static int blue_grey_700 = 0x7f050078;

  public static int blue_grey_800 = 0x7f050079;

  public static int blue_grey_900 = 0x7f05007a;

  /**
   * brown_ also has ten shades and no accents, on 0x7f050081 to 0x7f05008a.
   */
  public static int brown_100 = 0x7f050081;

  public static int brown_200 = 0x7f050082;

  public static int brown_300 = 0x7f050083;

  public static int brown_400 = 0x7f050084;

  public static int brown_50 = 0x7f050085;

  public static int brown_500 = 0x7f050086;

  public static int brown_600 = 0x7f050087;

  public static int brown_700 = 0x7f050088;

  public static int brown_800 = 0x7f050089;

  public static int brown_900 = 0x7f05008a;

  /**
   * chessboard_0 and chessboard_1 are a consecutive pair, 0x7f050094 and 0x7f050095, so
   * chessboard_1 equals chessboard_0 + 1.
   */
  public static int chessboard_0 = 0x7f050094;

  public static int chessboard_1 = 0x7f050095;

  /**
   * cyan_ is a full fourteen-entry family, 0x7f050097 to 0x7f0500a4.
   */
  public static int cyan_100 = 0x7f050097;

  public static int cyan_200 = 0x7f050098;

  public static int cyan_300 = 0x7f050099;

  public static int cyan_400 = 0x7f05009a;

  public static int cyan_50 = 0x7f05009b;

  public static int cyan_500 = 0x7f05009c;

  public static int cyan_600 = 0x7f05009d;

  public static int cyan_700 = 0x7f05009e;

  public static int cyan_800 = 0x7f05009f;

  public static int cyan_900 = 0x7f0500a0;

  public static int cyan_A100 = 0x7f0500a1;

  public static int cyan_A200 = 0x7f0500a2;

  public static int cyan_A400 = 0x7f0500a3;

  public static int cyan_A700 = 0x7f0500a4;

  /**
   * dark_53 and dark_grey come before the dark_purple_ family because "5" and "g" both sort before
   * "p".
   */
  public static int dark_53 = 0x7f0500a5;

  public static int dark_grey = 0x7f0500a6;

  /**
   * dark_purple_ is a fourteen-entry family on 0x7f0500a7 to 0x7f0500b4.
   */
  public static int dark_purple_100 = 0x7f0500a7;

  public static int dark_purple_200 = 0x7f0500a8;

  public static int dark_purple_300 = 0x7f0500a9;

  public static int dark_purple_400 = 0x7f0500aa;

  public static int dark_purple_50 = 0x7f0500ab;

  public static int dark_purple_500 = 0x7f0500ac;

  public static int dark_purple_600 = 0x7f0500ad;

  public static int dark_purple_700 = 0x7f0500ae;

  public static int dark_purple_800 = 0x7f0500af;

  public static int dark_purple_900 = 0x7f0500b0;

  public static int dark_purple_A100 = 0x7f0500b1;

  public static int dark_purple_A200 = 0x7f0500b2;

  public static int dark_purple_A400 = 0x7f0500b3;

  public static int dark_purple_A700 = 0x7f0500b4;

  /**
   * deep_orange_ runs 0x7f0500b5 to 0x7f0500c2, fourteen entries, and is a different family from
   * orange_ further down, which starts at 0x7f0504ed.
   */
  public static int deep_orange_100 = 0x7f0500b5;

  public static int deep_orange_200 = 0x7f0500b6;

  public static int deep_orange_300 = 0x7f0500b7;

  public static int deep_orange_400 = 0x7f0500b8;

  public static int deep_orange_50 = 0x7f0500b9;

  public static int deep_orange_500 = 0x7f0500ba;

  public static int deep_orange_600 = 0x7f0500bb;

  public static int deep_orange_700 = 0x7f0500bc;

  public static int deep_orange_800 = 0x7f0500bd;

  public static int deep_orange_900 = 0x7f0500be;

  public static int deep_orange_A100 = 0x7f0500bf;

  public static int deep_orange_A200 = 0x7f0500c0;

  public static int deep_orange_A400 = 0x7f0500c1;

  public static int deep_orange_A700 = 0x7f0500c2;

  /**
   * free_trial is a single colour, 0x7f0500f2, outside any numbered family.
   */
  public static int free_trial = 0x7f0500f2;

  /**
   * gray_ and grey_ are two separate families: gray_ has nine entries including gray_00 and
   * gray_a1 and has no gray_100 or gray_800, while grey_ has ten numbered shades plus three named
   * extras.
   */
  public static int gray_00 = 0x7f0500f4;

  public static int gray_200 = 0x7f0500f5;

  public static int gray_300 = 0x7f0500f6;

  public static int gray_400 = 0x7f0500f7;

  public static int gray_500 = 0x7f0500f8;

  public static int gray_600 = 0x7f0500f9;

  public static int gray_700 = 0x7f0500fa;

  public static int gray_900 = 0x7f0500fb;

  /**
   * gray_a1 uses a lower-case a, which sorts after every digit, so it is last in its family at
   * 0x7f0500fc.
   */
  public static int gray_a1 = 0x7f0500fc;

  /**
   * green, like blue and red, has a bare entry apart from its numbered shades; green_ then spans
   * fourteen values from 0x7f0500fe to 0x7f05010b.
   */
  public static int green = 0x7f0500fd;

  public static int green_100 = 0x7f0500fe;

  public static int green_200 = 0x7f0500ff;

  public static int green_300 = 0x7f050100;

  public static int green_400 = 0x7f050101;

  public static int green_50 = 0x7f050102;

  public static int green_500 = 0x7f050103;

  public static int green_600 = 0x7f050104;

  public static int green_700 = 0x7f050105;

  public static int green_800 = 0x7f050106;

  public static int green_900 = 0x7f050107;

  public static int green_A100 = 0x7f050108;

  public static int green_A200 = 0x7f050109;

  public static int green_A400 = 0x7f05010a;

  public static int green_A700 = 0x7f05010b;

  /**
   * grey_100 to grey_900 take 0x7f05010c to 0x7f050115, and grey_939393, grey_black_1000 and
   * grey_white_1000 follow on 0x7f050116 to 0x7f050118 by name order.
   */
  public static int grey_100 = 0x7f05010c;

  public static int grey_200 = 0x7f05010d;

  public static int grey_300 = 0x7f05010e;

  public static int grey_400 = 0x7f05010f;

  public static int grey_50 = 0x7f050110;

  public static int grey_500 = 0x7f050111;

  public static int grey_600 = 0x7f050112;

  public static int grey_700 = 0x7f050113;

  public static int grey_800 = 0x7f050114;

  public static int grey_900 = 0x7f050115;

  public static int grey_939393 = 0x7f050116;

  public static int grey_black_1000 = 0x7f050117;

  public static int grey_white_1000 = 0x7f050118;

  /**
   * indigo_ is a fourteen-entry family on 0x7f05011c to 0x7f050129.
   */
  public static int indigo_100 = 0x7f05011c;

  public static int indigo_200 = 0x7f05011d;

  public static int indigo_300 = 0x7f05011e;

  public static int indigo_400 = 0x7f05011f;

  public static int indigo_50 = 0x7f050120;

  public static int indigo_500 = 0x7f050121;

  public static int indigo_600 = 0x7f050122;

  public static int indigo_700 = 0x7f050123;

  public static int indigo_800 = 0x7f050124;

  public static int indigo_900 = 0x7f050125;

  public static int indigo_A100 = 0x7f050126;

  public static int indigo_A200 = 0x7f050127;

  public static int indigo_A400 = 0x7f050128;

  public static int indigo_A700 = 0x7f050129;

  /**
   * light_blue_ and light_green_ sit back to back: light_blue_A700 is 0x7f05015d and
   * light_green_100 is 0x7f05015e.
   */
  public static int light_blue_100 = 0x7f050150;

  public static int light_blue_200 = 0x7f050151;

  public static int light_blue_300 = 0x7f050152;

  public static int light_blue_400 = 0x7f050153;

  public static int light_blue_50 = 0x7f050154;

  public static int light_blue_500 = 0x7f050155;

  public static int light_blue_600 = 0x7f050156;

  public static int light_blue_700 = 0x7f050157;

  public static int light_blue_800 = 0x7f050158;

  public static int light_blue_900 = 0x7f050159;

  public static int light_blue_A100 = 0x7f05015a;

  public static int light_blue_A200 = 0x7f05015b;

  public static int light_blue_A400 = 0x7f05015c;

  public static int light_blue_A700 = 0x7f05015d;

  public static int light_green_100 = 0x7f05015e;

  public static int light_green_200 = 0x7f05015f;

  public static int light_green_300 = 0x7f050160;

  public static int light_green_400 = 0x7f050161;

  public static int light_green_50 = 0x7f050162;

  public static int light_green_500 = 0x7f050163;

  public static int light_green_600 = 0x7f050164;

  public static int light_green_700 = 0x7f050165;

  public static int light_green_800 = 0x7f050166;

  public static int light_green_900 = 0x7f050167;

  public static int light_green_A100 = 0x7f050168;

  public static int light_green_A200 = 0x7f050169;

  public static int light_green_A400 = 0x7f05016a;

  public static int light_green_A700 = 0x7f05016b;

  /**
   * lime_ covers 0x7f05016c to 0x7f050179, fourteen entries.
   */
  public static int lime_100 = 0x7f05016c;

  public static int lime_200 = 0x7f05016d;

  public static int lime_300 = 0x7f05016e;

  public static int lime_400 = 0x7f05016f;

  public static int lime_50 = 0x7f050170;

  public static int lime_500 = 0x7f050171;

  public static int lime_600 = 0x7f050172;

  public static int lime_700 = 0x7f050173;

  public static int lime_800 = 0x7f050174;

  public static int lime_900 = 0x7f050175;

  public static int lime_A100 = 0x7f050176;

  public static int lime_A200 = 0x7f050177;

  public static int lime_A400 = 0x7f050178;

  public static int lime_A700 = 0x7f050179;

  /**
   * list_select falls between lime_A700 and long_ts1 by name order, at 0x7f05017a.
   */
  public static int list_select = 0x7f05017a;

  /**
   * long_ts1 to long_ts5 are consecutive, 0x7f05017b to 0x7f05017f, so long_tsN equals long_ts1 +
   * N - 1; e.g. long_ts4 is 0x7f05017b + 3 = 0x7f05017e.
   */
  public static int long_ts1 = 0x7f05017b;

  public static int long_ts2 = 0x7f05017c;

  public static int long_ts3 = 0x7f05017d;

  public static int long_ts4 = 0x7f05017e;

  public static int long_ts5 = 0x7f05017f;

  /**
   * The four main_ colours are distinct ids but not all consecutive: main_bg_color is 0x7f0503e0
   * while main_btn_gradient_blend_end is 0x7f0503e2.
   */
  public static int main_background = 0x7f0503de;

  public static int main_background_account = 0x7f0503df;

  public static int main_bg_color = 0x7f0503e0;

  public static int main_btn_gradient_blend_end = 0x7f0503e2;

  /**
   * mask_00 to mask_40 are 41 consecutive values, so mask_NN equals 0x7f0503e3 + NN; e.g. mask_29
   * is 0x7f0503e3 + 29 = 0x7f050400, matching its field. The two-digit padding keeps text order
   * equal to numeric order.
   */
  public static int mask_00 = 0x7f0503e3;

  public static int mask_01 = 0x7f0503e4;

  public static int mask_02 = 0x7f0503e5;

  public static int mask_03 = 0x7f0503e6;

  public static int mask_04 = 0x7f0503e7;

  public static int mask_05 = 0x7f0503e8;

  public static int mask_06 = 0x7f0503e9;

  public static int mask_07 = 0x7f0503ea;

  public static int mask_08 = 0x7f0503eb;

  public static int mask_09 = 0x7f0503ec;

  public static int mask_10 = 0x7f0503ed;

  public static int mask_11 = 0x7f0503ee;

  public static int mask_12 = 0x7f0503ef;

  public static int mask_13 = 0x7f0503f0;

  public static int mask_14 = 0x7f0503f1;

  public static int mask_15 = 0x7f0503f2;

  public static int mask_16 = 0x7f0503f3;

  public static int mask_17 = 0x7f0503f4;

  public static int mask_18 = 0x7f0503f5;

  public static int mask_19 = 0x7f0503f6;

  public static int mask_20 = 0x7f0503f7;

  public static int mask_21 = 0x7f0503f8;

  public static int mask_22 = 0x7f0503f9;

  public static int mask_23 = 0x7f0503fa;

  public static int mask_24 = 0x7f0503fb;

  public static int mask_25 = 0x7f0503fc;

  public static int mask_26 = 0x7f0503fd;

  public static int mask_27 = 0x7f0503fe;

  public static int mask_28 = 0x7f0503ff;

  public static int mask_29 = 0x7f050400;

  public static int mask_30 = 0x7f050401;

  public static int mask_31 = 0x7f050402;

  public static int mask_32 = 0x7f050403;

  public static int mask_33 = 0x7f050404;

  public static int mask_34 = 0x7f050405;

  public static int mask_35 = 0x7f050406;

  public static int mask_36 = 0x7f050407;

  public static int mask_37 = 0x7f050408;

  public static int mask_38 = 0x7f050409;

  public static int mask_39 = 0x7f05040a;

  public static int mask_40 = 0x7f05040b;

  /**
   * mem_selected, mem_text, mem_text_normal and mem_unselected are consecutive, 0x7f0504b0 to
   * 0x7f0504b3.
   */
  public static int mem_selected = 0x7f0504b0;

  public static int mem_text = 0x7f0504b1;

  public static int mem_text_normal = 0x7f0504b2;

  public static int mem_unselected = 0x7f0504b3;

  /**
   * orange_ is fourteen entries, 0x7f0504ed to 0x7f0504fa, with no link by value to deep_orange_.
   */
  public static int orange_100 = 0x7f0504ed;

  public static int orange_200 = 0x7f0504ee;

  public static int orange_300 = 0x7f0504ef;

  public static int orange_400 = 0x7f0504f0;

  public static int orange_50 = 0x7f0504f1;

  public static int orange_500 = 0x7f0504f2;

  public static int orange_600 = 0x7f0504f3;

  public static int orange_700 = 0x7f0504f4;

  public static int orange_800 = 0x7f0504f5;

  public static int orange_900 = 0x7f0504f6;

  public static int orange_A100 = 0x7f0504f7;

  public static int orange_A200 = 0x7f0504f8;

  public static int orange_A400 = 0x7f0504f9;

  public static int orange_A700 = 0x7f0504fa;

  /**
   * pink_ is fourteen entries on 0x7f0504fb to 0x7f050508.
   */
  public static int pink_100 = 0x7f0504fb;

  public static int pink_200 = 0x7f0504fc;

  public static int pink_300 = 0x7f0504fd;

  public static int pink_400 = 0x7f0504fe;

  public static int pink_50 = 0x7f0504ff;

  public static int pink_500 = 0x7f050500;

  public static int pink_600 = 0x7f050501;

  public static int pink_700 = 0x7f050502;

  public static int pink_800 = 0x7f050503;

  public static int pink_900 = 0x7f050504;

  public static int pink_A100 = 0x7f050505;

  public static int pink_A200 = 0x7f050506;

  public static int pink_A400 = 0x7f050507;

  public static int pink_A700 = 0x7f050508;

  /**
   * popup_button_back (0x7f05050a) is a standalone colour between pink_ and purple_.
   */
  public static int popup_button_back = 0x7f05050a;

  /**
   * purple_ spans 0x7f050541 to 0x7f05054e; purple_be follows at 0x7f05054f because a lower-case
   * "b" sorts after "A".
   */
  public static int purple_100 = 0x7f050541;

  public static int purple_200 = 0x7f050542;

  public static int purple_300 = 0x7f050543;

  public static int purple_400 = 0x7f050544;

  public static int purple_50 = 0x7f050545;

  public static int purple_500 = 0x7f050546;

  public static int purple_600 = 0x7f050547;

  public static int purple_700 = 0x7f050548;

  public static int purple_800 = 0x7f050549;

  public static int purple_900 = 0x7f05054a;

  public static int purple_A100 = 0x7f05054b;

  public static int purple_A200 = 0x7f05054c;

  public static int purple_A400 = 0x7f05054d;

  public static int purple_A700 = 0x7f05054e;

  public static int purple_be = 0x7f05054f;

  /**
   * red (0x7f050550) comes straight after purple_be and before red_100 (0x7f050551).
   */
  public static int red = 0x7f050550;

  public static int red_100 = 0x7f050551;

  public static int red_200 = 0x7f050552;

  public static int red_300 = 0x7f050553;

  public static int red_400 = 0x7f050554;

  public static int red_50 = 0x7f050555;

  public static int red_500 = 0x7f050556;

  public static int red_600 = 0x7f050557;

  public static int red_700 = 0x7f050558;

  public static int red_800 = 0x7f050559;

  public static int red_900 = 0x7f05055a;

  public static int red_A100 = 0x7f05055b;

  public static int red_A200 = 0x7f05055c;

  public static int red_A400 = 0x7f05055d;

  public static int red_A700 = 0x7f05055e;

  /**
   * save_item_color and seekbar_bg are single colours at 0x7f050561 and 0x7f05057b.
   */
  public static int save_item_color = 0x7f050561;

  public static int seekbar_bg = 0x7f05057b;

  /**
   * short_ts1 to short_ts17 are consecutive but in text order, so numeric arithmetic does not
   * hold: short_ts10 is 0x7f05057d, right after short_ts1 (0x7f05057c), while short_ts2 is
   * 0x7f050585.
   */
  public static int short_ts1 = 0x7f05057c;

  public static int short_ts10 = 0x7f05057d;

  public static int short_ts11 = 0x7f05057e;

  public static int short_ts12 = 0x7f05057f;

  public static int short_ts13 = 0x7f050580;

  public static int short_ts14 = 0x7f050581;

  public static int short_ts15 = 0x7f050582;

  public static int short_ts16 = 0x7f050583;

  public static int short_ts17 = 0x7f050584;

  public static int short_ts2 = 0x7f050585;

  public static int short_ts3 = 0x7f050586;

  public static int short_ts4 = 0x7f050587;

  public static int short_ts5 = 0x7f050588;

  public static int short_ts6 = 0x7f050589;

  public static int short_ts7 = 0x7f05058a;

  public static int short_ts8 = 0x7f05058b;

  public static int short_ts9 = 0x7f05058c;

  /**
   * tab_select and tab_un_select are a consecutive pair, 0x7f050593 and 0x7f050594.
   */
  public static int tab_select = 0x7f050593;

  public static int tab_un_select = 0x7f050594;

  /**
   * teal_ is fourteen entries, 0x7f050595 to 0x7f0505a2.
   */
  public static int teal_100 = 0x7f050595;

  public static int teal_200 = 0x7f050596;

  public static int teal_300 = 0x7f050597;

  public static int teal_400 = 0x7f050598;

  public static int teal_50 = 0x7f050599;

  public static int teal_500 = 0x7f05059a;

  public static int teal_600 = 0x7f05059b;

  public static int teal_700 = 0x7f05059c;

  public static int teal_800 = 0x7f05059d;

  public static int teal_900 = 0x7f05059e;

  public static int teal_A100 = 0x7f05059f;

  public static int teal_A200 = 0x7f0505a0;

  public static int teal_A400 = 0x7f0505a1;

  public static int teal_A700 = 0x7f0505a2;

  public static int text_back = 0x7f0505a3;

  /**
   * trans (0x7f0505a7) and transparent (0x7f0505a8) are two distinct ids despite the overlapping
   * names; swapping one for the other changes which resource is resolved.
   */
  public static int trans = 0x7f0505a7;

  public static int transparent = 0x7f0505a8;

  /**
   * white (0x7f05060d) and its alpha variants are not fully consecutive: white_alpha_26 is
   * 0x7f05060f, two above white.
   */
  public static int white = 0x7f05060d;

  public static int white_alpha_26 = 0x7f05060f;

  public static int white_alpha_54 = 0x7f050610;

  public static int white_alpha_87 = 0x7f050611;

  /**
   * white_back is a separate id from white, at 0x7f050612.
   */
  public static int white_back = 0x7f050612;

  /**
   * yellow_ is the last family, fourteen entries from 0x7f050617 to 0x7f050624, the highest value
   * in the class.
   */
  public static int yellow_100 = 0x7f050617;

  public static int yellow_200 = 0x7f050618;

  public static int yellow_300 = 0x7f050619;

  public static int yellow_400 = 0x7f05061a;

  public static int yellow_50 = 0x7f05061b;

  public static int yellow_500 = 0x7f05061c;

  public static int yellow_600 = 0x7f05061d;

  public static int yellow_700 = 0x7f05061e;

  public static int yellow_800 = 0x7f05061f;

  public static int yellow_900 = 0x7f050620;

  public static int yellow_A100 = 0x7f050621;

  public static int yellow_A200 = 0x7f050622;

  public static int yellow_A400 = 0x7f050623;

  public static int yellow_A700 = 0x7f050624;

  /**
   * The private constructor stops instantiation; the class only holds the static ids.
   */
  private R$color() {}
}
