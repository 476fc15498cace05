/*
 * Throws NullPointerException, or UninitializedPropertyAccessException first if value is unset.
 */
package com.ralbenex.analytics.buriedpoint

internal class FinishPaymentWithValueAction : () -> Unit {
    lateinit var value: String
    override fun invoke() {
        value.isBlank()
        throw NullPointerException()
    }
}
