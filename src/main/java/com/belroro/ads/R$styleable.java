/*
 * Pairs an int array of seven R$attr values with index fields that name each position in it.
 */
package com.belroro.ads;

public final class R$styleable {
    public static int AdBannerView_adTag = 0;
    public static int AdBannerView_aspectRatio = 1;
    public static int AdBannerView_customTag = 2;
    public static int AdBannerView_isInitSize = 3;
    public static int AdBannerView_isPreLoadPlaceholder = 4;
    public static int AdBannerView_isUseInitSize = 5;
    public static int AdBannerView_placeholderLayout = 6;
    /**
     * Each element equals the R$attr field its index names. For example,
     * AdBannerView[AdBannerView_aspectRatio] is AdBannerView[1], 2130903113, which is
     * R$attr.aspectRatio, so reordering either side breaks the match.
     */
    public static int[] AdBannerView = {2130903091, 2130903113, 2130903481, 2130903771, 2130903776, 2130903777, 2130904276};

    private R$styleable() {
    }
}
