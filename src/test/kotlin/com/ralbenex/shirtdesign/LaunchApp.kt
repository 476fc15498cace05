package com.ralbenex.shirtdesign

import accountserver.AccountServer
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.AccountConfig
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * "Run the app" without a device (the host's part): starts the stub server on 127.0.0.1 and points
 * the app at it, lets Robolectric create the real Application, starts the manifest's launcher
 * activity and follows each activity it starts, writing target/screens/<n>-<Activity>.png (and
 * <n>-<Activity>-dialog.png for a dialog on top) for every screen it reaches.
 *     mvn -B clean test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.agree=true]
 * With launch.agree=true the user's answer to the first-launch privacy dialog is "agree".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val server = AccountServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        AccountConfig.getInstance().setServerBaseUrl(server.baseUrl)
        val agree = System.getProperty("launch.agree") == "true"
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val open = mutableListOf<ActivityScenario<Activity>>()
        var n = 0
        while (intent != null && n < 8) {
            val scenario = ActivityScenario.launch<Activity>(intent)
            open += scenario
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            scenario.onActivity { activity ->
                val name = "${++n}-" + activity.javaClass.simpleName
                println("LaunchApp: ${activity.javaClass.name} -> ${Screens.save(activity.window, name)}")
                val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                if (dialog != null) {
                    println("LaunchApp: dialog -> ${Screens.save(dialog.window!!, "$name-dialog")}")
                    if (agree) dialog.findViewById<View>(R.id.tv_confirm)?.performClick()
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(app).nextStartedActivity
        }
        open.forEach { it.close() }
        server.stop()
    }
}
