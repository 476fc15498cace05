/*
 * Holds seven named int identifiers in ascending value order, and R$styleable.AdBannerView repeats
 * their values element for element.
 */
package com.belroro.ads;

public final class R$attr {
    public static int adTag = 2130903091;
    public static int aspectRatio = 2130903113;
    public static int customTag = 2130903481;
    public static int isInitSize = 2130903771;
    public static int isPreLoadPlaceholder = 2130903776;
    public static int isUseInitSize = 2130903777;
    public static int placeholderLayout = 2130904276;

    private R$attr() {
    }
}
