/*
 * Holds one int identifier, three below com.belroro.ads.R$layout.fragment_splash_ads.
 */
package com.belroro.ads.ttads;

public final class R$layout {
    public static int dlg_dislike_custom = 2131427479;

    private R$layout() {
    }
}
