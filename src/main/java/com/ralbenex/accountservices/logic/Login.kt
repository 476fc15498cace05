/*
 * Starts the configured login activity and hands its result to a caller once. getInstance lazily
 * creates one shared Login, checking for null again inside the lock.
 * getLoginActivityResultLauncher registers a launcher and launches the login intent at once. It
 * then unregisters the launcher after the first result, or when the lifecycle owner is destroyed
 * if no result came first. The two Ref holders are shared by the lifecycle observer and the result
 * callback, so each path can see what the other has done.
 */
package com.ralbenex.accountservices.logic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ralbenex.accountservices.AccountConfig

import kotlin.jvm.internal.Ref

class Login {

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: Login? = null

        fun getInstance(): Login {
            if (instance == null) {
                synchronized(Login::class.java) {
                    if (instance == null) instance = Login()
                }
            }
            return instance!!
        }

    }


    /**
     * 获取登录结果
     */
    fun getLoginActivityResultLauncher(
        context: Context, lifecycleOwner: LifecycleOwner?,
        activityResultRegistry: ActivityResultRegistry,
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    ): ActivityResultLauncher<Intent> {
        // Lets the observer and the result callback, both created before register returns, reach
        // the launcher later.
        val launcher = Ref.ObjectRef<ActivityResultLauncher<Intent>?>()
        // Set once the result callback has unregistered, so onDestroy skips a second unregister.
        val isUnregister = Ref.BooleanRef()
        // With a null lifecycleOwner no observer is added, and only a delivered result unregisters
        // the launcher.
        lifecycleOwner?.lifecycle?.addObserver(object :
            DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!isUnregister.element) {
                    launcher.element?.unregister()
                }
                owner.lifecycle.removeObserver(this)
            }
        })
        val resultLauncher =
            activityResultRegistry.register(
                "activity_rq#login",
                ActivityResultContracts.StartActivityForResult()
            ) { activityResult ->
                activityResultCallback.onActivityResult(activityResult)
                launcher.element?.unregister()
                launcher.element = null
                isUnregister.element = true
            }
        launcher.element = resultLauncher
        // Launches right away, so the returned launcher is already in use. If no login activity is
        // configured, createLoginIntent throws here, after registration.
        resultLauncher?.launch(createLoginIntent(context))
        return resultLauncher
    }


    fun createLoginIntent(context: Context): Intent {
        val loginActivityClass = AccountConfig.getInstance().getClientInfo().getLoginActivity()
        // Fails with NullPointerException before any Intent is built when the client info gives no
        // login activity class.
        if (loginActivityClass == null) {
            throw NullPointerException("LoginActivity is null, please set LoginActivity in Login ")
        }
        return Intent(context, loginActivityClass)
    }


}
