/*
 * Runs the launch splash end to end against a local stub account server. The app's delayed init
 * runs after the server's base URL is set, a bare activity hosts a view container, and
 * SplashLoader.show places its splash fragment there. The test then pumps the main looper until
 * the activity finishes or ten seconds pass. It checks that the splash fragment was added, that
 * the callback fired and that MainActivity was started next.
 */
package launch

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.shirtdesign.App
import com.ralbenex.shirtdesign.ui.activity.MainActivity
import com.ralbenex.toponads.TopOnSplashFragment
import listener.SplashCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import accountserver.AccountServer
import com.ralbenex.accountservices.AccountConfig
import unnamed.AdsManager

@RunWith(RobolectricTestRunner::class)
class SplashLoaderTest {

    /** Config from the stub server says "TopOn splash now"; TopOn has no ad; the launcher goes on. */
    @Test
    fun splashWithNoAdGoesOnToTheMainScreen() {
        val server = AccountServer.start()
        try {
            val app = ApplicationProvider.getApplicationContext<App>()
            // Set before delayedInit, so whatever the init requests goes to the stub server.
            AccountConfig.getInstance().setServerBaseUrl(server.baseUrl)
            app.delayedInit()
            val activity = Robolectric.setupActivity(FragmentActivity::class.java)
            // A generated id gives SplashLoader a container it can find by id in this activity.
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            var ended = false

            SplashLoader.show(activity, container.id, object : SplashCallback {
                override fun onSplashEnd() {
                    ended = true
                }
            })
            val deadline = System.currentTimeMillis() + 10_000
            // Robolectric's paused main looper runs nothing on its own, so the loop idles it in
            // steps and sleeps briefly between them; once the deadline passes, the asserts below
            // report the failure.
            while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            assertTrue(activity.supportFragmentManager.fragments.any { it is TopOnSplashFragment })
            assertTrue(ended && activity.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            // Stopped in finally, so a failed assert still shuts the server down.
            server.stop()
        }
    }
}
