/*
 * Shows a splash ad on a welcome screen and finishes itself when the ad is dismissed, fails to
 * load or times out. onCreate inflates the layout and posts loadSplashAd, which either shows a
 * cached ad at once or starts a load that reports back through onAdLoaded. The fields isResumed,
 * pendingShow and hasResumed tie the ad callbacks to the lifecycle. A ready ad is shown only while
 * the activity is in the foreground, a show is deferred while it is paused, and any second
 * onResume ends the screen.
 */
package com.ralbenex.toponads

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener

import unnamed.AdsManager
import unnamed.AdsWelcomeBinding
import unnamed.SplashLogoConfig

class AdsWelcomeActivity : AppCompatActivity(), ATSplashExListener {

    private lateinit var binding: AdsWelcomeBinding
    /**
     * Set by the first onResume, so any later onResume, such as coming back after leaving through
     * the ad, finishes the activity.
     */
    private var hasResumed = false
    /**
     * Set when a load completes while the activity is paused, and on every pause; only the first
     * onResume reads and clears it.
     */
    private var pendingShow = false
    /**
     * True between onResume and onPause; onAdLoaded shows the ad and onAdDismiss finishes only
     * while this is set.
     */
    private var isResumed = false
    /**
     * Fetch timeout in milliseconds, handed to the ATSplashAd constructor.
     */
    private val timeoutMs = 5000
    /**
     * Assigned only in loadSplashAd; onDestroy wraps its use in try because it may never have been
     * assigned.
     */
    private lateinit var splashAd: ATSplashAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdsWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SplashLogoConfig.INSTANCE.let {
            // A logoRes() of 0 leaves the layout's own logo image in place.
            if (it.logoRes() != 0) {
                binding.logoView.setImageResource(it.logoRes())
            }
        }

        // The load is queued on the container's view, so it runs after onCreate returns rather
        // than inside it.
        binding.adContainer.post {
            startSplashAd(this)
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (hasResumed) {
            finish()
            AdsManager.logAds("开屏广告关闭onResume")
            return
        }
        hasResumed = true

        if (!pendingShow) return
        pendingShow = false

        // If the ad is not ready, nothing is shown here and the screen stays until an ad callback
        // finishes it.
        if (splashAd.isAdReady) {
            splashAd.show(
                this,
                binding.adContainer,
                "splash_ad_show_1"
            )
        }

    }


    override fun onPause() {
        super.onPause()
        isResumed = false
        pendingShow = true
    }


    private fun startSplashAd(activity: AdsWelcomeActivity) {
        activity.loadSplashAd()
    }

    private fun loadSplashAd() {
        // Any exception while building or loading the ad finishes the activity, so the user is not
        // left on the welcome screen.
        try {
            val config = AdConfig.getInstance()
            val spotId = config.getSplashPlacementId()
            // This activity is passed as the ATSplashExListener, so load, show and dismiss events
            // arrive at the overrides below.
            splashAd = ATSplashAd(this@AdsWelcomeActivity, spotId, this, timeoutMs)
            splashAd.setAdSourceStatusListener(SourceStatusLogger())

            if (splashAd.isAdReady) {
                // 有缓存广告
                AdsManager.logAds("开屏广告----使用缓存广告")
                splashAd.show(this@AdsWelcomeActivity, binding.adContainer, "splash_ad_show_1")
            } else {
                AdsManager.logAds("开屏广告----使用广告加载")
                splashAd.loadAd()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Listeners are detached so the SDK's callbacks no longer reach this destroyed
            // activity.
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The outcome follows a fixed order: a timeout finishes; a paused activity defers via
     * pendingShow; a resumed one finishes if the ad is not ready, otherwise it shows the ad.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        if (isTimeout) {
            finish()
            AdsManager.logAds("开屏广告加载超时")
            return
        }

        AdsManager.logAds("开屏广告加载完成")
        if (isResumed.not()) {
            pendingShow = true
            return
        }

        if (!splashAd.isAdReady) {
            finish()
            AdsManager.logAds("开屏广告加载失败")
            return
        }

        splashAd.show(
            this@AdsWelcomeActivity,
            binding.adContainer,
            "splash_ad_show_1"
        )
    }

    override fun onAdLoadTimeout() {
        finish()
        AdsManager.logAds("开屏广告加载超时")
    }

    override fun onNoAdError(adError: AdError?) {
        finish()
        AdsManager.logAds("无开屏广告错误：$adError")
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        AdsManager.logAds("开屏广告显示$adInfo")
    }

    override fun onAdClick(adInfo: ATAdInfo?) {

    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        AdsManager.logAds("开屏广告关闭${adInfo}  ${extraInfo}  关闭类型：${extraInfo?.getDismissType()}")
        // When paused, the activity is left open; the next onResume sees hasResumed set and
        // finishes it then.
        if (isResumed) {
            finish()
        }
    }

    override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {

    }

    override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, extraInfo: ATNetworkConfirmInfo?) {

    }
}
