package com.ralbenex.shirtdesign

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * "Run the app" without a device: Robolectric creates the real Application, starts the manifest's
 * launcher activity and follows each activity it starts (the host's part), writing
 * target/screens/<n>-<Activity>.png for every screen it reaches.
 *     mvn -B clean test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val open = mutableListOf<ActivityScenario<Activity>>()
        var n = 0
        while (intent != null && n < 8) {
            val scenario = ActivityScenario.launch<Activity>(intent)
            open += scenario
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            scenario.onActivity { activity ->
                val file = Screens.save(activity, "${++n}-" + activity.javaClass.simpleName)
                println("LaunchApp: ${activity.javaClass.name} -> $file")
            }
            intent = shadowOf(app).nextStartedActivity
        }
        open.forEach { it.close() }
    }
}
