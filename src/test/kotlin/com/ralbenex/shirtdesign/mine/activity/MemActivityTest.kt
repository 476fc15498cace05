/*
 * Follows the app's path into the membership page: the mine tab's open-VIP button starts
 * MemActivity, and the captured intent is launched in its own scenario. Signed out, the test
 * checks the product list, price and agreement link, then checks that paying needs the agreement
 * ticked and leads to sign-in, as the header's login text also does. After sign-in on the stub
 * server and a lifecycle cycle back to RESUMED, the header shows the session, and its name opens
 * settings. A payment adds one order that stays unpaid, and the back icon finishes the page.
 */
package com.ralbenex.shirtdesign.mine.activity

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.signIn
import com.ralbenex.accountservices.startAccountServer
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.mine.MineFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class MemActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mineTabOpensThePersonalCentreWhereSignedInPaymentStaysUnpaid() {
        val server = startAccountServer()
        SessionManager.clearSession()
        // The mine tab's membership button opens the personal centre.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.findViewById<android.view.View>(R.id.tvOpenVip).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MemActivity::class.java.name, opened.component!!.className)
        host.finish()

        // Launching with the captured intent keeps any extras the mine tab put on it.
        val scenario = ActivityScenario.launch<MemActivity>(opened)
        lateinit var page: MemActivity
        // Keeps the activity so later steps can call its getters outside onActivity, which works
        // because Robolectric runs the test on the main thread.
        scenario.onActivity { page = it }
        // Waits until the pay button has a label, which the price assertion below reads.
        awaitMain { page.getPayButton().text.isNotEmpty() }
        assertEquals(4, page.getProductItem().adapter!!.itemCount)
        assertEquals("立即开通 ¥18.00", page.getPayButton().text.toString())
        assertEquals("《自动续费服务协议》", page.getTvProtocol().text.toString())
        page.getPayButton().performClick()
        assertEquals("请先阅读并同意《自动续费服务协议》", ShadowToast.getTextOfLatestToast())
        page.getLinerLayoutCheckProtocol().performClick()
        page.getPayButton().performClick()
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        compose.onNodeWithText("点我登录").performSemanticsAction(SemanticsActions.OnClick)
        // While signed out, the header's login text also leads to sign-in.
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        server.signIn("13500000011")
        // Back from sign-in, the header shows the session.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // The header drops a second tap within 500 ms of wall-clock time.
        Thread.sleep(500)
        // The uid label is matched against SessionManager.userId(), so it follows whatever id the
        // stub server assigned.
        compose.onNodeWithText("uid: ${SessionManager.userId()}").assertExists()
        compose.onNodeWithText("用户0011").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(SettingActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Counted after sign-in, so the comparison covers only the order from the next pay click.
        val orders = server.orderCount()
        page.getPayButton().performClick()
        // The payment outcome arrives later than the click, so the test waits for its toast.
        awaitMain { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals(orders + 1, server.orderCount())
        compose.onNodeWithContentDescription("会员页返回").performSemanticsAction(SemanticsActions.OnClick)
        assertTrue(page.isFinishing)
    }
}
