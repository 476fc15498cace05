package unnamed

import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private fun sent() = MobclickAgent.EVENTS.map { (id, attributes) -> id to attributes.entries.single().toPair() }

    @Before
    fun clear() = MobclickAgent.EVENTS.clear()

    /** A membership visit: where it came from, then the product the user tapped. */
    @Test
    fun membershipEventsReachUmeng() {
        AnalyticsTracker(null, null, "membership", null, null)
            .setSourceKey("source").setProductClickKey("product_click").setMainKey("funnel")
            .trackSource("mine_banner")
            .trackProductClick("vip_year")

        assertEquals(listOf(
            "membership" to ("source" to "mine_banner"),
            "membership" to ("product_click" to "vip_year"),
            "membership" to ("funnel" to "mine_banner&vip_year&click"),
        ), sent())
    }

    /** In secure mode each funnel step is sent once more with the check state ("no" gives NMM). */
    @Test
    fun secureModeAlsoSendsTheCheckState() {
        AnalyticsTracker(null, null, "membership", null, null)
            .setMainKey("funnel").setSecureMode(true)
            .trackSource("mine_banner")
            .trackEvent("open")

        assertEquals(listOf(
            "funnel" to "mine_banner&null&open",
            "funnel" to "NMM&mine_banner&null&open",
        ), sent().drop(1).map { it.second })
    }
}
