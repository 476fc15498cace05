/*
 * Holds the single integer identifier for an XML resource; the private constructor stops
 * instances.
 */
package com.sydero.outfitdiary;

public final class R$xml {
    public static int outfit_diary_file_paths = 2132017167;

    private R$xml() {
    }
}
