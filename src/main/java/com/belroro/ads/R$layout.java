/*
 * Holds one int identifier whose value differs from the one in com.belroro.ads.ttads.R$layout.
 */
package com.belroro.ads;

public final class R$layout {
    public static int fragment_splash_ads = 2131427482;

    private R$layout() {
    }
}
