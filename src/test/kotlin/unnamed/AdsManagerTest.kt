/*
 * Checks that the splash decision follows the launch counts set in remote config. The test posts a
 * channel config to the stub server and pulls it through AdsManager. It then simulates five app
 * starts and collects what shouldShowAd returns for each one.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.ralbenex.shirtdesign.App
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import accountserver.AccountServer
import com.ralbenex.accountservices.AccountConfig

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** One start of the app: AdsManager counts it (as a new process would), then the splash asks. */
    private fun launch(): Boolean {
        // Resets AdsManager's private static initialized flag by reflection, so that delayedInit
        // runs its init again.
        AdsManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        app.delayedInit()
        return AdsManager.shouldShowAd(AdsManager.osKey)
    }

    @Test
    fun splashFollowsTheLaunchCountsOfTheConfig() {
        val server = AccountServer.start()
        try {
            AccountConfig.getInstance().setServerBaseUrl(server.baseUrl)
            val url = server.baseUrl + "advChannelConfig/findJson"
            AdsManager.initChannel(app)
            // Two launches ahead of the current count. With N counted, the five launches below
            // reach N+1 to N+5, and only N+2 and N+4 expect a splash.
            val start = AdsManager.getInitializedNum() + 2
            // the server's console: this channel shows the splash from launch `start`, then every 2nd
            (URL("$url?appId=${app.packageName}&channel=${AdsManager.getChannel()}").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write("""{"adsKey":"topon","showAds":true,"types":{"os":{"enabled":true,"startNum":$start,"intervalNum":1}}}""".toByteArray()) }
                assertEquals(200, responseCode)
            }
            val pulled = CountDownLatch(1)
            AdsManager.pullRemoteConfig(app, app.packageName, null, { pulled.countDown() }, null)
            // Waits up to ten seconds for the success callback; on a timeout the test goes on and
            // the asserts show the result.
            pulled.await(10, TimeUnit.SECONDS)

            assertEquals(listOf(false, true, false, true, false), List(5) { launch() })
        } finally {
            server.stop()
        }
    }
}
