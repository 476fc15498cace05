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

    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = requireViewById<View>(id).performClick()

    @Test
    fun phoneAndSmsCodeSignInAfterAcceptingTheAgreement() {
        val server = startAccountServer()
        SessionManager.clearSession()
        val scenario = ActivityScenario.launchActivityForResult(LoginTemplateActivity::class.java)
        awaitMain { true }
        scenario.onActivity { it.type(R.id.bgas_et_phone, "13900000002"); it.tap(R.id.bgas_tv_get_code) }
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
}
