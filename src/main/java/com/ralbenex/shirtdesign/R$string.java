/*
 * Integer ids for string resources, one public static int per name, used to fetch text at runtime;
 * the values rise with name order.
 */
package com.ralbenex.shirtdesign;

public final class R$string {
  public static int about_us = 0x7f11001c;

  public static int agree_and_continue = 0x7f11002b;

  public static int all_time = 0x7f110031;

  public static int and = 0x7f110033;

  public static int app_name = 0x7f110057;

  public static int cancel = 0x7f1100fc;

  public static int category = 0x7f1100fd;

  public static int delete = 0x7f110109;

  public static int disagree = 0x7f110111;

  public static int email_ = 0x7f110113;

  public static int feed_back = 0x7f110199;

  public static int feed_back_des_1 = 0x7f11019a;

  public static int filter = 0x7f11019b;

  public static int home = 0x7f1101a0;

  public static int last_30_days = 0x7f1101e0;

  public static int last_7_days = 0x7f1101e1;

  public static int latest_first = 0x7f1101e2;

  public static int mine = 0x7f110257;

  public static int more_service = 0x7f110259;

  public static int no_works = 0x7f1102a5;

  public static int oldest_first = 0x7f1102a7;

  public static int outfit_diary = 0x7f1102a8;

  public static int preview_failed = 0x7f110302;

  /**
   * privacyPolicy, privacyPolicy2 and privacy_policy are three distinct ids, 0x7f110303 to
   * 0x7f110305; the camel-case names sort first because "P" is below "_".
   */
  public static int privacyPolicy = 0x7f110303;

  public static int privacyPolicy2 = 0x7f110304;

  public static int privacy_policy = 0x7f110305;

  /**
   * privateContene2 sorts before privateContent1 because "e" is below "t", giving 0x7f11030a and
   * 0x7f11030b.
   */
  public static int privateContene2 = 0x7f11030a;

  public static int privateContent1 = 0x7f11030b;

  public static int prompt = 0x7f11030c;

  public static int rate_it = 0x7f110376;

  public static int select = 0x7f110416;

  public static int select_all = 0x7f110417;

  public static int time = 0x7f110429;

  public static int userAgreement = 0x7f110500;

  public static int userAgreement2 = 0x7f110501;

  public static int user_agreement = 0x7f110502;

  public static int user_center = 0x7f110503;

  public static int version_ = 0x7f110504;

  public static int work = 0x7f110508;

  /**
   * The non-ASCII identifier is legal Java and holds the highest value, 0x7f110512, since its
   * characters sort after every ASCII name; callers must write it exactly as shown.
   */
  public static int 排序 = 0x7f110512;

  private R$string() {}
}
