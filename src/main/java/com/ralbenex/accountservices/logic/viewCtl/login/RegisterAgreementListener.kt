/*
 * Records the user's acceptance on the register view and then runs the deferred register action;
 * cancelling does nothing.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import unnamed.AgreementListener

internal class RegisterAgreementListener(
    private val registerControllerView: RegisterControllerView,
    private val proceed: () -> Unit
) : AgreementListener {
    override fun onConfirm() {
        registerControllerView.agreed = true
        proceed.invoke()
    }

    override fun onCancel() = Unit
}
