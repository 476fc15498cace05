/*
 * Invoking it always throws a NullPointerException and does nothing else.
 */
package com.ralbenex.analytics.buriedpoint

internal class FinishPaymentAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
