/*
 * Wires a LoginControllerView's buttons to AccountViewModel calls for password or code login and
 * for requesting a login code; bind must run before any click is handled. A login click validates
 * the fields, builds the matching login action, and runs it at once if the view's agreed flag is
 * set, otherwise after the agreement dialog is confirmed. Success ends in accountOperationFinish,
 * which sets the activity result and closes it.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import unnamed.AccountViewModel
import com.ralbenex.accountservices.logic.R
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PhoneValidator
import unnamed.AgreementDialogFragment as AgreementDialog

class LoginController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {
    /**
     * Holds the view last passed to bind; null until bind runs.
     */
    var loginControllerView: LoginControllerView? = null

    fun bind(loginControllerView: LoginControllerView) {
        this.loginControllerView = loginControllerView
        loginControllerView.loginButton.setOnClickListener { view ->
            onLoginClick(loginControllerView, this, view)
        }
        // sendCodeView is nullable; when it is null, no code-request listener is attached.
        loginControllerView.sendCodeView?.setOnClickListener { view ->
            onSendCodeClick(this, loginControllerView, view)
        }
    }

    private fun onLoginClick(
        loginControllerView: LoginControllerView,
        loginController: LoginController,
        view: View
    ) {
        val phone = loginControllerView.phone
        val code = loginControllerView.verificationCode
        val password = loginControllerView.password
        // Phone is checked first in both modes, so an invalid number is reported even when the
        // password or code is also missing.
        if (!PhoneValidator.isValid(phone)) {
            loginController.activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }
        // The action is built but not run here, so it can be handed to the agreement dialog and
        // executed later on confirmation.
        val complete: () -> Unit
        if (loginControllerView.isPasswordLogin) {
            if (password.isEmpty()) {
                loginController.activity.toast(R.string.bgas_input_password)
                return
            }
            complete = {
                loginController.activity.showLoadBoolean()
                loginController.accountViewModel.loginByPassword(phone, password) { success, info ->
                    loginController.activity.hideLoad()
                    loginController.activity.toast(info)
                    if (success) {
                        loginController.activity.accountOperationFinish(loginController.accountViewModel)
                    }
                }
            }
        } else {
            if (code.isEmpty()) {
                loginController.activity.toast(R.string.bgas_input_verification_code)
                return
            }
            complete = {
                loginController.activity.showLoadBoolean()
                loginController.accountViewModel.loginByCode(phone, code) { success, info ->
                    loginController.activity.hideLoad()
                    loginController.activity.toast(info)
                    if (success) {
                        loginController.activity.accountOperationFinish(loginController.accountViewModel)
                    }
                }
            }
        }
        if (password.isEmpty() && code.isEmpty()) {
            loginController.activity.toast(R.string.bgas_input_verification_code)
            return
        }
        // agreed stays true on the view after one confirmation, so later clicks skip the dialog;
        // cancelling leaves it false and nothing is sent.
        if (loginControllerView.agreed) {
            complete()
        } else {
            AgreementDialog().apply {
                setAgreementListener(LoginAgreementListener(loginControllerView, complete))
            }.show(loginController.activity.supportFragmentManager, "agreement")
        }
    }

    private fun onSendCodeClick(
        loginController: LoginController,
        loginControllerView: LoginControllerView,
        view: View
    ) {
        // The click is handled only while the label reads the get-code text; during the countdown
        // it shows seconds like 59s, so repeat taps fall to the else branch and are ignored.
        when ((view as TextView).text) {
            loginController.activity.getString(R.string.bgas_get_verification_code) -> {
                val phone = loginControllerView.phone
                if (PhoneValidator.isValid(phone)) {
                    loginController.activity.showLoadBoolean()
                    loginController.accountViewModel.sendLoginCode(phone) { success, info ->
                        loginController.activity.hideLoad()
                        loginController.activity.toast(info)
                        if (success) {
                            // Count down 60 seconds before a new code may be requested
                            loginController.activity.lifecycleScope.launch {
                                // seconds-- is postfix, so the label shows 60s, 59s, down to 1s,
                                // one per second, then reverts; the coroutine belongs to the
                                // activity's lifecycleScope and stops when it is destroyed.
                                var seconds = 60
                                while (seconds > 0) {
                                    loginControllerView.sendCodeView?.text = "${seconds--}s"
                                    delay(1000)
                                }
                                loginControllerView.sendCodeView?.text =
                                    loginController.activity.getString(R.string.bgas_get_verification_code)
                            }
                        }
                    }
                } else {
                    loginController.activity.toast(R.string.bgas_require_correct_phone_number)
                }
            }

            else -> Unit
        }
    }
}
