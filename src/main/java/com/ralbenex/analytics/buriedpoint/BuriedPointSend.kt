/*
 * Passes values to tracker.add under the tracker's current event name, without committing.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointSend : () -> Unit {
    lateinit var tracker: Tracker
    lateinit var values: Array<String>
    override fun invoke() {
        val key = tracker.eventName
        tracker.add(key, *values)
    }
}
