/*
 * Stand-in for the native-ad SDK's ad description (com.adsdk, not served; part of an ad service).
 * Nothing of it is read by the app.
 */
package com.adsdk.model;

public class AdInfo {
}
