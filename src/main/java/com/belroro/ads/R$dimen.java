/*
 * Two static, reassignable int identifiers; the private constructor blocks instances.
 */
package com.belroro.ads;

public final class R$dimen {
    public static int banner_height = 2131099764;
    public static int dp_1 = 2131099840;

    private R$dimen() {
    }
}
