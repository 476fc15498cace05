/*
 * Hands config, params and builder to the tracker, and when an owner is set, releases the tracker
 * once that owner's lifecycle is destroyed.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BuriedPointSetup : () -> Unit {
    var owner: LifecycleOwner? = null
    lateinit var tracker: Tracker
    lateinit var config : tracking.TrackerConfig
    lateinit var builder: StringBuilder
    lateinit var params: HashMap<String, Any?>

    override fun invoke() {
        val pOwner = owner
        if (pOwner != null) {
            pOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    tracker.release()
                    // Removing the observer drops the lifecycle's reference to it and to the
                    // tracker.
                    pOwner.lifecycle.removeObserver(this)
                    return
                }
            })
        }
        // These are assigned with or without an owner; BuriedPointMap returns early until builder
        // and params are set here.
        tracker.config = config
        tracker.params = params
        tracker.builder = builder
        return
    }
}
