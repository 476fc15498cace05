package launch

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ralbenex.shirtdesign.ui.activity.MainActivity
import listener.SplashCallback
import unnamed.AdsManager

/**
 * The launcher's splash step: pulls this app's ad config, shows the splash ad of the current
 * provider in containerId, and when the ad is closed, times out or there is none, goes on to the
 * main screen and finishes the launcher.
 */
object SplashLoader {
    @JvmStatic
    fun show(activity: FragmentActivity, containerId: Int, callback: SplashCallback) {
        val main = Handler(Looper.getMainLooper())
        AdsManager.pullRemoteConfig(activity, activity.packageName, null,
            { main.post { showAd(activity, containerId, callback) } },
            { main.post { goOn(activity, callback) } })
    }

    private fun showAd(activity: FragmentActivity, containerId: Int, callback: SplashCallback) {
        val adCallback = object : AdsManager.AdCallback {
            override fun onAdLoaded() {}
            override fun onAdDismissed() = goOn(activity, callback)
            override fun onAdEvent(vararg params: Any?) = AdsManager.logAds(params.joinToString())
            override fun onTimeout() = goOn(activity, callback)
        }
        if (!AdsManager.showOsAd(activity, containerId, adCallback)) goOn(activity, callback)
    }

    private fun goOn(activity: FragmentActivity, callback: SplashCallback) {
        if (activity.isFinishing) return
        callback.onSplashEnd()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
