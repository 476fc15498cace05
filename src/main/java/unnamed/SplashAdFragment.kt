package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.belroro.ads.R
import unnamed.AdsManager.AdCallback

/**
 * Base fragment for a splash ad screen: it inflates a fixed layout, applies the assigned
 * adsConfig, binds the shared views, then lets the subclass finish setup through initLayout. In
 * full-screen mode the guideline and logo area are hidden; otherwise the logo area becomes visible
 * once the wrapped callback sees onAdLoaded. Setup errors are reported through adCallback and
 * logged instead of thrown. Once the fragment has stopped, each later resume reports the ad as
 * dismissed.
 */
abstract class SplashAdFragment : Fragment() {
    abstract fun initLayout(rootLayout: View)

    lateinit var splashContainer: ViewGroup

    lateinit var llLogoArea: View

    lateinit var closeText: TextView

    lateinit var adsConfig: AdsConfig

    /**
     * Set in onStop and read in onResume, so coming back after the fragment was stopped counts as
     * a dismissal.
     */
    private var dismissPending = false

    lateinit var logoArea: View
    var placementId: String? = null
    /**
     * A non-null callback is stored wrapped, so the stored value is never the instance passed in;
     * logoArea must already be bound when onAdLoaded fires.
     */
    var adCallback: AdCallback? = null
        set(value) {
            if (value != null) {
                val callback = value
                // Show the logo area once the ad has loaded
                field = object : DelegatingAdListener(callback) {
                    override fun onAdLoaded() {
                        logoArea.visibility = View.VISIBLE
                        super.onAdLoaded()
                    }
                }
            } else {
                field = null
            }
        }

    fun dismissAd(view: View) {
        adCallback?.onAdDismissed()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentView: View = inflater.inflate(R.layout.fragment_splash_ads, container, false)

        try {
            // Bound before the config block because the full-screen branch hides it.
            logoArea = currentView.findViewById(R.id.logo_area)!!

            adsConfig.apply {
                if (splashConfig.isFullScreen) {
                    // Moving the guideline to 100% lets the ad area take the whole screen.
                    currentView.findViewById<View?>(R.id.guideLine).let { guideLine ->
                        (guideLine as Guideline).setGuidelinePercent(1.0f)
                        guideLine.visibility = View.GONE
                        logoArea.visibility = View.GONE
                    }
                }
                currentView.findViewById<ImageView>(R.id.iv_app_icon)!!.setImageResource(appIcon)
                currentView.findViewById<TextView>(R.id.tv_app_name)!!.setText(appName)
                currentView.findViewById<TextView>(R.id.tv_app_copyright)!!.setText(appCopyright)
            }
            splashContainer = currentView.findViewById(R.id.splash_container)!!
            logoArea = currentView.findViewById(R.id.logo_area)!!
            llLogoArea = currentView.findViewById(R.id.ll_logo_area)!!
            closeText = currentView.findViewById(R.id.closeText)!!
            closeText.setOnClickListener { dismissAd(it) }

            initLayout(currentView)
        } catch (e: Exception) {
            adCallback?.onAdEvent("e init " + (e.message ?: ""))
            AdsManager.logAds("showOSAd onCreateView error: " + (e.message ?: ""))
            e.printStackTrace()
        }

        return currentView
    }

    override fun onResume() {
        super.onResume()
        if (dismissPending) adCallback?.onAdDismissed()
    }

    override fun onStop() {
        super.onStop()
        dismissPending = true
    }

    /**
     * Forwards all four callbacks to delegate; subclasses override one and call super to keep
     * forwarding.
     */
    abstract class DelegatingAdListener(private val delegate: AdCallback) : AdCallback {
        override fun onAdEvent(vararg events: Any?) {
            delegate.onAdEvent(*events)
        }

        override fun onAdDismissed() {
            delegate.onAdDismissed()
        }

        override fun onAdLoaded() {
            delegate.onAdLoaded()
        }

        override fun onTimeout() {
            delegate.onTimeout()
        }
    }
}
