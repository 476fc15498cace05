package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.View
import android.widget.TextView

/** A login form as LoginController drives it: code login, or password login. */
interface LoginControllerView {
    val loginButton: View
    val sendCodeView: TextView?
    val phone: String
    val verificationCode: String
    val password: String
    val isPasswordLogin: Boolean
    var agreed: Boolean
}

/** A register (set password) form as RegisterController drives it. */
interface RegisterControllerView {
    val registerButton: View
    val sendCodeButton: TextView
    val phone: String
    val verificationCode: String
    val password: String
    var agreed: Boolean
}
