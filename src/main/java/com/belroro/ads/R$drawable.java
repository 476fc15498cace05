package com.belroro.ads;

/**
 * Drawable IDs share one numbering with com.sydero.fashionDesign.R$drawable, so no value repeats
 * between the two classes.
 */
public final class R$drawable {
    public static int abc_jump_shape = 2131165261;
    public static int ads_ic_banner_close = 2131165305;
    public static int ads_ic_interaction_close = 2131165306;

    private R$drawable() {
    }
}
