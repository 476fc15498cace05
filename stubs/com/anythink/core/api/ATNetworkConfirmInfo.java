/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.core.api;

/** Download confirmation data of an ad network (never sent here: no ad is shown). */
public class ATNetworkConfirmInfo {
}
