/*
 * Joins values with & and stores the result in the tracker's params under key, doing nothing until
 * setup has supplied builder and params.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointMap : () -> Unit {
    lateinit var key: String
    lateinit var values: Array<String>
    lateinit var tracker: Tracker
    override fun invoke() {
        val builder = tracker.builder
        val params = tracker.params
        if (builder == null || params == null) {
            return
        }
        // Clearing drops the shared builder's earlier text; values [a, b] give "a&b", and ["", b]
        // give "b".
        builder.clear()
        for (str in values) {
            builder.append(str).append("&")
        }
        if (builder.startsWith("&")) {
            builder.deleteCharAt(0)
        }
        if (builder.endsWith("&")) {
            builder.deleteCharAt(builder.length - 1)
        }
        params[key] = builder.toString().trimStart('&').trimEnd('&')
    }
}
