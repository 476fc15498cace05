/*
 * Records the user's acceptance on the login view and then runs the deferred login action;
 * cancelling does nothing.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import unnamed.AgreementListener

internal class LoginAgreementListener(
    private val loginControllerView: LoginControllerView,
    private val proceed: () -> Unit
) : AgreementListener {
    override fun onConfirm() {
        loginControllerView.agreed = true
        proceed.invoke()
    }

    override fun onCancel() = Unit
}
