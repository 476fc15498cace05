/*
 * Internal contract for setting up account services from an Application, Context or Activity. Its
 * update check defaults to returning false without ever calling data.
 */
package com.ralbenex.accountservices.interfaces

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

internal interface IInit {
    fun needAgreePrivacyInit(application: Application)
    fun init(context: Context)
    fun init(activity: Activity)

    fun checkUpdateApp(activity: FragmentActivity, isForce:Boolean, data: (isNeedUpdate:Boolean) -> Unit):Boolean{
      return false
    }

}
