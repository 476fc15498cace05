/*
 * Stand-in for the native-ad SDK's template provider base (com.adsdk, not served; part of an ad
 * service, not rebuilt). The SDK asks its provider for the layout template of an ad by type.
 */
package com.adsdk.db;

import com.adsdk.model.AdInfo;

public abstract class BaseTemplateProvider {
    /** The layout template text for an ad of templateType shown in sceneType. */
    public abstract String createTemplate(AdInfo adInfo, int sceneType, int templateType);
}
