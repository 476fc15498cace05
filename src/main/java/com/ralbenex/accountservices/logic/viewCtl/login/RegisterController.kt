/*
 * Wires a RegisterControllerView's buttons to AccountViewModel calls that send a registration code
 * and create an account; bind must run before clicks are handled. A register click checks phone,
 * code and password in that order and toasts only the first problem. A valid form builds an action
 * that registers and, on success, logs in with the same phone and password, finishing through
 * accountOperationFinish. As with login, the action waits for the agreement dialog unless the
 * view's agreed flag is already set.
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

class RegisterController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {
    /**
     * Holds the view last passed to bind; null until bind runs.
     */
    var registerControllerView: RegisterControllerView? = null

    fun bind(registerControllerView: RegisterControllerView) {
        this.registerControllerView = registerControllerView
        registerControllerView.registerButton.setOnClickListener { view ->
            onRegisterClick(registerControllerView, this, view)
        }
        registerControllerView.sendCodeButton.setOnClickListener { view ->
            onSendCodeClick(this, registerControllerView, view)
        }
    }

    private fun onRegisterClick(
        registerControllerView: RegisterControllerView,
        registerController: RegisterController,
        view: View
    ) {
        val code = registerControllerView.verificationCode
        val phone = registerControllerView.phone
        val password = registerControllerView.password
        // The first failing branch wins: with an invalid phone and an empty code, only the phone
        // message is shown and nothing is sent.
        when {
            !PhoneValidator.isValid(phone) -> {
                registerController.activity.toast(R.string.bgas_require_correct_phone_number)
            }

            code.isEmpty() -> {
                registerController.activity.toast(R.string.bgas_input_verification_code)
            }

            password.isEmpty() -> {
                registerController.activity.toast(R.string.bgas_input_password)
            }

            else -> {
                // Deferred so the agreement dialog listener can run it after confirmation.
                val complete: () -> Unit = {
                    registerController.activity.showLoadBoolean()
                    registerController.accountViewModel.register(phone, password, code) { success, info ->
                        registerController.activity.hideLoad()
                        // Loading is hidden before the follow-up login and not shown again for it.
                        // On success the register message is not shown; the login message is shown
                        // instead, whatever its outcome.
                        if (success) {
                            // Log in right away with the new credentials
                            registerController.accountViewModel.loginByPassword(
                                phone,
                                password
                            ) { loginSuccess, loginInfo ->
                                registerController.activity.toast(loginInfo)
                                // A failed automatic login only shows its message; the activity
                                // stays open.
                                if (loginSuccess) {
                                    registerController.activity.accountOperationFinish(
                                        registerController.accountViewModel
                                    )
                                }
                            }
                        } else {
                            registerController.activity.toast(info)
                        }
                    }
                }
                // agreed stays true after one confirmation, so later register clicks skip the
                // dialog; cancelling sends nothing.
                if (registerControllerView.agreed) {
                    complete()
                } else {
                    AgreementDialog().apply {
                        setAgreementListener(RegisterAgreementListener(registerControllerView, complete))
                    }.show(registerController.activity.supportFragmentManager, "agreement")
                }
            }
        }
    }

    private fun onSendCodeClick(
        registerController: RegisterController,
        registerControllerView: RegisterControllerView,
        view: View
    ) {
        // Only the get-code label triggers a request; during the countdown the label reads like
        // 42s, so taps are ignored.
        when ((view as TextView).text) {
            registerController.activity.getString(R.string.bgas_get_verification_code) -> {
                val phone = registerControllerView.phone
                if (PhoneValidator.isValid(phone)) {
                    registerController.activity.showLoadBoolean()
                    registerController.accountViewModel.sendRegisterCode(phone) { success, info ->
                        registerController.activity.hideLoad()
                        registerController.activity.toast(info)
                        if (success) {
                            // Count down 60 seconds before a new code may be requested
                            registerController.activity.lifecycleScope.launch {
                                // Postfix seconds-- shows 60s first and 1s last, about a minute in
                                // all, before restoring the label; lifecycleScope stops the loop
                                // if the activity is destroyed.
                                var seconds = 60
                                while (seconds > 0) {
                                    registerControllerView.sendCodeButton.text = "${seconds--}s"
                                    delay(1000)
                                }
                                registerControllerView.sendCodeButton.text =
                                    registerController.activity.getString(R.string.bgas_get_verification_code)
                            }
                        }
                    }
                } else {
                    registerController.activity.toast(R.string.bgas_require_correct_phone_number)
                }
            }

            else -> Unit
        }
    }
}
