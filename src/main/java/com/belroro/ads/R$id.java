/*
 * Holds named int identifiers in alphabetical name order with ascending values, and the eleven tag
 * fields take consecutive values.
 */
package com.belroro.ads;

public final class R$id {
    public static int closeText = 2131231302;
    public static int guideLine = 2131231456;
    public static int iv_app_icon = 2131231506;
    public static int ll_logo_area = 2131232223;
    public static int logo_area = 2131232235;
    public static int splash_container = 2131232799;
    /**
     * The consecutive values follow alphabetical order, not the number words: tagOne is 2131232847
     * and tagTwo is 2131232852, five apart, so adding a count to one tag field does not give
     * another.
     */
    public static int tagDefault = 2131232842;
    public static int tagEight = 2131232843;
    public static int tagFives = 2131232844;
    public static int tagFour = 2131232845;
    public static int tagNine = 2131232846;
    public static int tagOne = 2131232847;
    public static int tagSeven = 2131232848;
    public static int tagSix = 2131232849;
    public static int tagTen = 2131232850;
    public static int tagThree = 2131232851;
    public static int tagTwo = 2131232852;
    public static int tv_app_copyright = 2131232955;
    public static int tv_app_name = 2131232958;

    private R$id() {
    }
}
