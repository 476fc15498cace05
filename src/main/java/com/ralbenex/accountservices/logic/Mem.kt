package com.ralbenex.accountservices.logic

import android.app.Activity
import android.app.Application
import android.content.Context
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.interfaces.IInit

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
    }
}
