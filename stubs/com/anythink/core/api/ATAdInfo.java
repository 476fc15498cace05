/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.core.api;

/** The ad source that an event is about. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) { this.placementId = placementId; }

    @Override
    public String toString() { return "ATAdInfo{placementId=" + placementId + "}"; }
}
