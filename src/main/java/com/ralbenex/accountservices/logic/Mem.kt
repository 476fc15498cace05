package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import kotlinx.coroutines.launch
import unnamed.AdsManager
import unnamed.AppInfo
import unnamed.UninstallMenuDiscount

/**
 * The account module's start (IInit): the app hands it the privacy consent, the application context
 * and the activity its main screen runs in.
 */
internal object Mem : IInit {
    override fun needAgreePrivacyInit(application: Application) {
        JniLib.agreeToPrivacy(application)
    }

    override fun init(context: Context) {
        AccountConfig.getInstance().init(context)
    }

    override fun init(activity: Activity) {
        AccountConfig.getInstance().initActivity(activity)
        // The uninstall-discount shortcut opens this screen with its extra: the offer page follows.
        if (activity.intent.getBooleanExtra("uninstall_menu_discount", false)) {
            activity.startActivity(Intent(activity, UninstallMenuDiscountActivity::class.java))
        }
        // The server's app config (with its uninstall offer) arrives, then the offer's shortcut follows it.
        (activity as? ComponentActivity)?.lifecycleScope?.launch {
            AccountConfig.getInstance().remoteConfigManager.fetchAppConfig(AppInfo.getAppName(), "android", AdsManager.getChannel().orEmpty(), null)
            UninstallMenuDiscount.refreshShortcut()
        }
    }
}
