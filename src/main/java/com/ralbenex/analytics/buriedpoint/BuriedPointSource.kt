/*
 * Records source with label and extras through one tracker.add call, then commits it.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointSource : () -> Unit {
    lateinit var source: String
    lateinit var label: String
    lateinit var extras: Array<String>
    lateinit var tracker: Tracker
    override fun invoke() {
        tracker.add(source, label, *extras).commit()
    }
}
