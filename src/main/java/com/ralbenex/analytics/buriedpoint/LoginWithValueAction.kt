package com.ralbenex.analytics.buriedpoint

import kotlin.text.s_2

internal class LoginWithValueAction : () -> Unit {
    /**
     * Must be set before invoke, or reading it throws.
     */
    lateinit var value: String
    override fun invoke() {
        s_2.t(value)
        throw NullPointerException()
    }
}
