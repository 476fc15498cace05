/*
 * Holds one int identifier, and no field of com.sydero.fashionDesign.R$string shares its value.
 */
package com.belroro.ads;

public final class R$string {
    public static int jump = 2131820969;

    private R$string() {
    }
}
