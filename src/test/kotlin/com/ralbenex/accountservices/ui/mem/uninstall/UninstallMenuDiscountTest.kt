/*
 * Checks the discount offer that is published as a dynamic launcher shortcut. In the first test,
 * the main screen's config fetch adds the shortcut, and the shortcut reaches the offer page
 * through MainActivity. That page shows the offer, runs a countdown and places an unpaid order
 * once the agreement is ticked and the user is signed in. The second test drives the offer's
 * lifetime through UninstallMenuDiscount. Ageing its stored show time past ONE_DAY_MILLIS turns
 * the show flag off, and marking the offer order paid on the stub server makes a refresh remove
 * the shortcut.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.view.View
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.signIn
import com.ralbenex.accountservices.startAccountServer
import com.ralbenex.accountservices.ui.R
import com.ralbenex.shirtdesign.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AccountRepository
import unnamed.SessionManager
import unnamed.UninstallMenuDiscount

@RunWith(RobolectricTestRunner::class)
class UninstallMenuDiscountTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Reads the dynamic shortcuts afresh on each call, so each assertion sees the current set
     * rather than an earlier snapshot.
     */
    private fun shortcuts() = ShortcutManagerCompat.getDynamicShortcuts(context)

    @Test
    fun appConfigOfferAddsTheShortcutWhichOpensTheOfferPageCountingDownAndOrderingUnpaid() {
        val server = startAccountServer()
        SessionManager.clearSession()
        // The main screen's start fetches the app config (offer: vip_discount at 0.5, label "会员限时5折").
        val main = ActivityScenario.launch(MainActivity::class.java)
        // The shortcut is only added after the asynchronous config fetch finishes, so the test
        // waits for it.
        awaitMain { shortcuts().isNotEmpty() }
        // single() also fails the test unless there is exactly one shortcut.
        val shortcut = shortcuts().single()
        assertEquals("会员限时5折", shortcut.shortLabel.toString())
        assertEquals(MainActivity::class.java.name, shortcut.intent.component!!.className)
        main.close()

        // The shortcut opens the main screen, which hands on to the offer page.
        ActivityScenario.launch<MainActivity>(shortcut.intent).onActivity {
            assertEquals(UninstallMenuDiscountActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
        }
        val page = ActivityScenario.launch(UninstallMenuDiscountActivity::class.java)
        awaitMain { true }
        // Holds the seconds text as first drawn, so the later wait can tell when the countdown has
        // changed it.
        var seconds = ""
        page.onActivity {
            assertEquals("限时优惠年卡", it.requireViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("0.5", it.requireViewById<TextView>(R.id.tv_discount).text.toString())
            assertEquals("会员限时5折", it.requireViewById<TextView>(R.id.tv_discount_content).text.toString())
            assertEquals("立即开通 ¥68.00", it.requireViewById<TextView>(R.id.btn_pay).text.toString())
            // An hours field of 23 means fewer than 24 whole hours remain on the offer.
            assertEquals("23", it.requireViewById<TextView>(R.id.tv_hours).text.toString())
            seconds = it.requireViewById<TextView>(R.id.tv_seconds).text.toString()
            it.requireViewById<View>(R.id.btn_pay).performClick()
        }
        assertEquals("请先阅读并同意《自动续费服务协议》", ShadowToast.getTextOfLatestToast())
        var ticked = false
        // onActivity reads the seconds view on the main thread and sets ticked; awaitMain keeps
        // checking until the text differs from the first reading.
        awaitMain { page.onActivity { ticked = it.requireViewById<TextView>(R.id.tv_seconds).text.toString() != seconds }; ticked }

        server.signIn("13500000031")
        // Counted after sign-in, so the final comparison covers only the order from this pay
        // click.
        val orders = server.orderCount()
        page.onActivity {
            it.requireViewById<View>(R.id.ll_check_protocol).performClick()
            it.requireViewById<View>(R.id.btn_pay).performClick()
        }
        awaitMain { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals(orders + 1, server.orderCount())
    }

    @Test
    fun theOfferEndsADayAfterItsShortcutAndABoughtOfferRemovesIt() {
        val server = startAccountServer()
        SessionManager.clearSession()
        server.signIn("13500000032")
        ActivityScenario.launch(UninstallMenuDiscountActivity::class.java)
        awaitMain { true }
        runBlocking {
            // Fetches the config and refreshes the shortcut inside runBlocking, so the shortcut
            // exists before the assertions below run.
            AccountConfig.getInstance().remoteConfigManager.fetchAppConfig("app", "android", "", null)
            UninstallMenuDiscount.refreshShortcut()
        }
        assertEquals(1, shortcuts().size)
        assertTrue(UninstallMenuDiscount.isShowDiscountEnabled())
        // A day and a second after the shortcut was added, the show flag has run out.
        val store = UninstallMenuDiscount::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null) as MMKV
        // The extra 1000 ms keeps the stored time clear of the exact one-day boundary that
        // isShowDiscountEnabled compares against.
        store.encode("enable_show_discount_time", System.currentTimeMillis() - UninstallMenuDiscount.ONE_DAY_MILLIS - 1000)
        assertFalse(UninstallMenuDiscount.isShowDiscountEnabled())

        // The offer product bought (the server's payment set to paid here, in the test): the offer goes.
        val order = runBlocking { AccountRepository.getOrder("vip_discount") }.getOrThrow().data!!
        // Adding the order number to the server's paid set makes the server report that order as
        // paid.
        server.paid += order.orderNo!!
        runBlocking { UninstallMenuDiscount.refreshShortcut() }
        assertEquals(0, shortcuts().size)
    }
}
