/*
 * Holds two int identifiers, twelve apart, with no field for the eleven values between them.
 */
package com.sydero.fashionDesign;

public final class R$xml {
    public static int fashion_editor_file_paths = 2132017158;
    public static int puzzle_page_file_paths = 2132017170;

    private R$xml() {
    }
}
