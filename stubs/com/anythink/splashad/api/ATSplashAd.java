/*
 * Stand-in for the TopOn/AnyThink ad SDK (com.anythink.sdk, not served; an ad service, not rebuilt).
 * Only the members the app calls. There is no ad network here: it answers as the real SDK does when
 * it has no ad to give.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

/**
 * A splash placement. loadAd() asks the placement's ad sources for an ad; this stand-in has no ad
 * source, so, as the real SDK does on a no-fill, it reports the attempt failing and then
 * onNoAdError on the main thread. isAdReady() stays false and show() shows nothing.
 */
public class ATSplashAd {
    public static final String NO_FILL_CODE = "4001";

    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Object downloadListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) { this.listener = listener; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { this.sourceStatusListener = listener; }

    public void setAdDownloadListener(Object listener) { this.downloadListener = listener; }

    /** No ad source fills here, so no ad is ever ready. */
    public boolean isAdReady() { return false; }

    public void loadAd() {
        final AdError noFill = new AdError(NO_FILL_CODE, "No Fill, placement " + placementId + " has no ad source available");
        new Handler(Looper.getMainLooper()).post(() -> {
            ATAdInfo info = new ATAdInfo(placementId);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceAttempt(info);
                sourceStatusListener.onAdSourceLoadFail(info, noFill);
            }
            if (listener != null) listener.onNoAdError(noFill);
        });
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
        // Nothing is ready to show: the real SDK ignores a show without a loaded ad.
    }
}
