/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.splashad.api;

/** How a splash ad was dismissed. */
public class ATSplashAdExtraInfo {
    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) { this.dismissType = dismissType; }

    public int getDismissType() { return dismissType; }
}
