/*
 * Holds one public static int identifier per drawable image; the private constructor stops
 * instances, so the class is used only through its fields.
 */
package com.sydero.outfitdiary;

public final class R$drawable {
    public static int ic_add_emoji = 2131165536;
    public static int ic_add_image = 2131165537;
    public static int ic_arrow_left_black = 2131165539;
    public static int ic_calendar = 2131165543;
    public static int ic_delete = 2131165557;
    public static int ic_planet = 2131165595;
    public static int ic_setting_cover = 2131165601;

    private R$drawable() {
    }
}
