package com.ralbenex.shirtdesign

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * The Application: holds the app context for the code that reads App.context, and starts the
 * modules that need the user's privacy consent in delayedInit().
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        context = this
        MMKV.initialize(this)
        com.ralbenex.accountservices.AccountConfig.getInstance().init(this)
        // Consent given on an earlier launch: the consent-gated start runs at once.
        if (!util.UserPrefs.isFirstLaunch()) delayedInit()
    }

    /** Work that may only start after the user agreed to the privacy policy. */
    fun delayedInit() {
        com.ralbenex.accountservices.logic.Mem.needAgreePrivacyInit(this)
        unnamed.AdsManager.init(this, unnamed.AdsConfig(R.mipmap.app_logo, getString(R.string.app_name), getString(R.string.ads_copyright)), com.ralbenex.toponads.TopOnAds())
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
            private set

        private var app: App? = null

        @JvmStatic
        fun getApp(): App? = app
    }
}
