/*
 * Passes keys to tracker.add under eventName, then under pageName with the tracker prefix, or the
 * text "null" when absent, and commits.
 */
package com.ralbenex.analytics.buriedpoint

internal class BuriedPointAddWithDetail : () -> Unit {
    lateinit var keys: Array<String>
    lateinit var eventName: String
    lateinit var pageName: String
    lateinit var tracker: Tracker
    override fun invoke() {
        tracker.add(eventName, *keys)
        tracker.add(pageName, tracker.prefix ?: "null", *keys).commit()
        return
    }
}
