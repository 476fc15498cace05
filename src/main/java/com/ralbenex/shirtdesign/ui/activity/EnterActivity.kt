/*
 * Serves as the entry screen and decides whether the user must agree to the privacy terms before
 * anything else starts. On first launch a privacy dialog is shown, and only agreeing continues.
 * Agreeing clears the first-launch flag, runs the app's deferred init and then starts the splash
 * flow. Later launches go straight to that flow. The flow either opens MainActivity at once or
 * waits 1500 ms and then shows a splash in fl_splash or opens MainActivity.
 */
package com.ralbenex.shirtdesign.ui.activity

import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.ralbenex.shirtdesign.App
import com.ralbenex.shirtdesign.R
import launch.SplashLoader
import listener.SplashCallback
import util.DialogHelper
import util.LaunchChecker
import util.UserPrefs

class EnterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter)
        checkPrivacyThenSplash()
    }

    fun checkPrivacyThenSplash() {
        window.setBackgroundDrawableResource(R.color.white)
        if (UserPrefs.isFirstLaunch()) {
            DialogHelper.showPrivacyDialog(this) {
                onPrivacyAgreed()
            }
        } else {
            runSplashFlow()
        }
    }

    private fun onPrivacyAgreed() {
        // The flag is cleared first, so the dialog is not shown again on the next launch.
        UserPrefs.setFirstLaunch(false)
        App.getApp()?.delayedInit()
        runSplashFlow()
    }

    fun runSplashFlow() {
        if (LaunchChecker.shouldSkipSplash()) {
            openMainActivity()
        } else {
            // The delayed check runs on the main thread after the window's decor view is
            // available.
            window.decorView.postDelayed({
                // 按渠道决定是否展示开屏
                if ("google".contains("huawei") && !UserPrefs.isSplashOff()) {
                    SplashLoader.show(this, R.id.fl_splash, object : SplashCallback {})
                } else {
                    openMainActivity()
                }
            }, 1500)
        }
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so pressing Back in MainActivity does not return here.
        finish()
    }
}
