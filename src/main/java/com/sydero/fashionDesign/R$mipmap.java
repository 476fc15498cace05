/*
 * Eight int identifiers in ascending value order. clothing_1 to clothing_4 are consecutive,
 * 2131623965 to 2131623968, while the ic_ fields leave gaps between them.
 */
package com.sydero.fashionDesign;

public final class R$mipmap {
    public static int clothing_1 = 2131623965;
    public static int clothing_2 = 2131623966;
    public static int clothing_3 = 2131623967;
    public static int clothing_4 = 2131623968;
    public static int ic_crew_neck_sweatshirt = 2131623971;
    public static int ic_hooded_sweatshirt = 2131623975;
    public static int ic_men_t_shirt = 2131623983;
    public static int ic_women_t_shirt = 2131623993;

    private R$mipmap() {
    }
}
