/*
 * Stand-in for the ad SDK's template base that TemplateProvider extends (not served; part of an ad
 * service). It is the SDK's BaseTemplateProvider under its other name.
 */
package com.lorradex.db;

import com.adsdk.db.BaseTemplateProvider;

public abstract class TemplateBase extends BaseTemplateProvider {
}
