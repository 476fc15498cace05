/*
 * Walks the login screen end to end against the test account server. The flows are SMS code
 * sign-in, setting a password through the forgot-password form and then signing in with it, and
 * the WeChat icon. In each flow the first login tap brings up the fragment tagged "agreement", and
 * its confirm button lets the pending action go on. A successful sign-in stores a token in
 * SessionManager and ends the activity with result code 888.
 */
package com.ralbenex.accountservices.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.startAccountServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * These helpers run inside onActivity. Typing sets the EditText text directly, so no key
     * events or IME are involved.
     */
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = requireViewById<View>(id).performClick()

    @Test
    fun phoneAndSmsCodeSignInAfterAcceptingTheAgreement() {
        val server = startAccountServer()
        // Clears any session left by an earlier test, so the token checks below see only this
        // sign-in.
        SessionManager.clearSession()
        // launchActivityForResult keeps the result the activity sets when it finishes, which the
        // test reads as scenario.result.
        val scenario = ActivityScenario.launchActivityForResult(LoginTemplateActivity::class.java)
        // Lets the screen finish its first main-looper work before any views are touched.
        awaitMain { true }
        scenario.onActivity { it.type(R.id.bgas_et_phone, "13900000002"); it.tap(R.id.bgas_tv_get_code) }
        // The code arrives on a background thread, and waiting for lastCode keeps the next step
        // from reading null.
        awaitMain { server.lastCode("13900000002") != null }
        scenario.onActivity { it.type(R.id.bgas_et_code, server.lastCode("13900000002")!!); it.tap(R.id.bgas_btn_login) }
        awaitMain { true }
        // Not agreed yet: the agreement prompt comes first; confirming it signs in.
        scenario.onActivity { act ->
            val prompt = (act as LoginTemplateActivity).supportFragmentManager.findFragmentByTag("agreement")
            prompt!!.requireView().requireViewById<View>(R.id.bgas_tv_confirm).performClick()
        }
        awaitMain { SessionManager.getToken() != null }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(888, scenario.result.resultCode)
        assertNotNull(SessionManager.userId())
    }

    /** Agrees to the agreement through the prompt that a first tap on login or an icon brings up. */
    private fun ActivityScenario<LoginTemplateActivity>.acceptAgreement() {
        awaitMain { true }
        onActivity { it.supportFragmentManager.findFragmentByTag("agreement")!!.requireView().requireViewById<View>(R.id.bgas_tv_confirm).performClick() }
    }

    @Test
    fun passwordSetWithSmsCodeThenPasswordSignIn() {
        val server = startAccountServer()
        SessionManager.clearSession()
        var scenario = ActivityScenario.launchActivityForResult(LoginTemplateActivity::class.java)
        awaitMain { true }
        // Switches to the password form, whose forget link then opens the form that sets a
        // password with an SMS code.
        scenario.onActivity { it.tap(R.id.bgas_tv_login_password) }
        awaitMain { true }
        scenario.onActivity { it.tap(R.id.bgas_tv_forget_pd) }
        awaitMain { true }
        scenario.onActivity { it.type(R.id.bgas_et_phone, "13700000003"); it.tap(R.id.bgas_tv_get_code) }
        awaitMain { server.lastCode("13700000003") != null }
        scenario.onActivity {
            it.type(R.id.bgas_et_code, server.lastCode("13700000003")!!)
            it.type(R.id.bgas_et_password, "secret1")
            // Confirming sets the password and, once the agreement is accepted, signs in.
            it.tap(R.id.bgas_btn_confirm)
        }
        scenario.acceptAgreement()
        awaitMain { SessionManager.getToken() != null }
        assertEquals(888, scenario.result.resultCode)

        // The session is cleared and the screen relaunched fresh, so the second half can sign in
        // only by password.
        SessionManager.clearSession()
        scenario = ActivityScenario.launchActivityForResult(LoginTemplateActivity::class.java)
        awaitMain { true }
        scenario.onActivity { it.tap(R.id.bgas_tv_login_password) }
        awaitMain { true }
        // A wrong password goes first. After the agreement is accepted, the server's refusal
        // appears as the error toast and the screen stays open for a retry.
        scenario.onActivity { it.type(R.id.bgas_et_account, "13700000003"); it.type(R.id.bgas_et_password, "wrong"); it.tap(R.id.bgas_btn_login) }
        scenario.acceptAgreement()
        awaitMain { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        // The retry needs no second prompt, because the acceptance given on this screen still
        // holds.
        scenario.onActivity { it.type(R.id.bgas_et_password, "secret1"); it.tap(R.id.bgas_btn_login) }
        awaitMain { SessionManager.getToken() != null }
        assertEquals(888, scenario.result.resultCode)
    }

    @Test
    fun wechatIconHandsOffToWeChatSignIn() {
        startAccountServer()
        SessionManager.clearSession()
        val scenario = ActivityScenario.launch(LoginTemplateActivity::class.java)
        // Past the double-tap guard's window of an earlier test's taps.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The first child of the third-party login row is the WeChat icon.
        scenario.onActivity { (it.requireViewById<android.view.ViewGroup>(R.id.bgas_ll_third_login)).getChildAt(0).performClick() }
        scenario.acceptAgreement()
        // Lets the dialog that follows the agreement appear before its positive button is tapped.
        awaitMain { true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // No WeChat app on this host: the share SDK reports it, and no session is made.
        awaitMain { ShadowToast.getTextOfLatestToast() == "WeChat is not installed" }
        // The failed hand-off leaves SessionManager without a token.
        assertEquals(null, SessionManager.getToken())
    }
}
