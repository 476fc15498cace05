/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.splashad.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;

/** The splash listener with the deep-link and download-confirm events. */
public interface ATSplashExListener extends ATSplashAdListener {
    void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo);
}
