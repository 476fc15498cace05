/*
 * Sets the given purchase state's mState to "SMM"; state must be assigned first.
 */
package com.ralbenex.analytics.buriedpoint

internal class UpdateStateSmmAction : () -> Unit {
    lateinit var state: PurchaseState
    override fun invoke() {
        state.mState = "SMM"
    }
}
