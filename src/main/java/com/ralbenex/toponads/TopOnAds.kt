package com.ralbenex.toponads

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import unnamed.AdsManager
import unnamed.SplashAdFragment

/**
 * The TopOn provider that AdsManager shows when the remote config names "topon": its splash ad
 * goes into the given container as a SplashAdFragment.
 */
class TopOnAds : AdsManager.AdsBase() {
    override fun getAdsKey() = KEY

    override fun show(
        activity: FragmentActivity, parentId: Int,
        callbackListener: AdsManager.AdCallback, vararg params: Any?
    ): Boolean {
        val fragment = TopOnSplashFragment()
        fragment.adsConfig = getAdsConfig()
        fragment.placementId = AdConfig.getInstance().getSplashPlacementId()
        fragment.adCallback = callbackListener
        activity.supportFragmentManager.beginTransaction().replace(parentId, fragment).commitAllowingStateLoss()
        return true
    }

    companion object {
        const val KEY = "topon"
    }
}

/** Loads the TopOn splash of placementId and reports its outcome through adCallback. */
class TopOnSplashFragment : SplashAdFragment(), ATSplashAdListener {
    private lateinit var splashAd: ATSplashAd

    override fun initLayout(rootLayout: View) {
        splashAd = ATSplashAd(requireContext(), placementId, this, 5000)
        splashAd.loadAd()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        if (isTimeout || !splashAd.isAdReady) {
            adCallback?.onTimeout()
            return
        }
        adCallback?.onAdLoaded()
        splashAd.show(requireActivity(), splashContainer, "splash_ad_show_1")
    }

    override fun onAdLoadTimeout() {
        adCallback?.onTimeout()
    }

    override fun onNoAdError(adError: AdError?) {
        adCallback?.onAdEvent("no ad: $adError")
        adCallback?.onAdDismissed()
    }

    override fun onAdShow(adInfo: ATAdInfo?) {}

    override fun onAdClick(adInfo: ATAdInfo?) {}

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        adCallback?.onAdDismissed()
    }
}
