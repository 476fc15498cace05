/*
 * Drives the account module's membership page under Robolectric against the stub account server,
 * as one sequence sharing one activity and one server. It checks that the product list and price
 * show, that paying is refused until the agreement box is ticked, and that a signed-out payer is
 * sent to sign-in. After sign-in, a payment adds exactly one order whose result stays unpaid. Each
 * assertion depends on the clicks made before it.
 */
package com.ralbenex.accountservices.ui.mem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.signIn
import com.ralbenex.accountservices.startAccountServer
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class MemActivityTest {

    @Test
    fun productsListedAgreementRequiredLoginRequiredAndPaymentStaysUnpaid() {
        val server = startAccountServer()
        SessionManager.clearSession()
        val scenario = ActivityScenario.launch(MemActivity::class.java)
        awaitMain { true }
        scenario.onActivity {
            // The shown products of the server's list; the discount offer is not among them.
            assertEquals(4, it.requireViewById<RecyclerView>(R.id.rv_product).adapter!!.itemCount)
            assertEquals("立即开通 ¥18.00", it.requireViewById<TextView>(R.id.btn_pay).text.toString())
            it.requireViewById<View>(R.id.btn_pay).performClick()
        }
        assertEquals("请先阅读并同意《自动续费服务协议》", ShadowToast.getTextOfLatestToast())
        scenario.onActivity {
            it.requireViewById<View>(R.id.ll_check_protocol).performClick()
            it.requireViewById<View>(R.id.btn_pay).performClick()
            // With the agreement ticked but no session, the pay click starts LoginTemplateActivity
            // instead of placing an order.
            assertEquals(LoginTemplateActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
        }
        server.signIn("13500000007")
        // The count is read after sign-in, so the final comparison counts only the order created
        // by the next click.
        val orders = server.orderCount()
        scenario.onActivity { it.requireViewById<View>(R.id.btn_pay).performClick() }
        // The payment result arrives later than the click, so the test waits for the toast instead
        // of asserting at once.
        awaitMain { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals(orders + 1, server.orderCount())
    }
}
