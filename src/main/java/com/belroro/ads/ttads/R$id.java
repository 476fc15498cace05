/*
 * Holds two int identifiers, and neither value appears in com.belroro.ads.R$id.
 */
package com.belroro.ads.ttads;

public final class R$id {
    public static int lv_dislike_custom = 2131232237;
    public static int tv_personalize_prompt = 2131232977;

    private R$id() {
    }
}
