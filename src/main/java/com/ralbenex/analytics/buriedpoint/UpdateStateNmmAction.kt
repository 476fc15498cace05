/*
 * Sets the given purchase state's mState to "NMM"; state must be assigned first.
 */
package com.ralbenex.analytics.buriedpoint

internal class UpdateStateNmmAction : () -> Unit {
    lateinit var state: PurchaseState
    override fun invoke() {
        state.mState = "NMM"
    }
}
