package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent
import tracking.TrackerConfig

/**
 * One Umeng event (eventId) whose attributes are filled key by key: add(key, values) stores the
 * values joined with "&" under key, commit() hands the attributes to Umeng and starts over. Bound
 * to owner's lifecycle when one is given: on its destroy the tracker is released and adds nothing
 * more.
 */
open class Tracker(
    owner: LifecycleOwner?,
    config: TrackerConfig?,
    private val eventId: String,
    params: HashMap<String, Any?>?,
    builder: StringBuilder?,
) {
    var config: TrackerConfig? = null
    var params: HashMap<String, Any?>? = null
    var builder: StringBuilder? = null
    var eventName: String = ""
    var prefix: String? = null

    init {
        val setup = BuriedPointSetup()
        setup.owner = owner
        setup.tracker = this
        setup.config = config ?: TrackerConfig()
        setup.params = params ?: HashMap()
        setup.builder = builder ?: StringBuilder()
        setup()
    }

    fun getEventId() = eventId

    fun add(key: String, vararg values: String): Tracker {
        val map = BuriedPointMap()
        map.key = key
        map.values = arrayOf(*values)
        map.tracker = this
        map()
        return this
    }

    /** Sends the attributes added so far as one event, then clears them. */
    fun commit() {
        val attributes = params ?: return
        if (attributes.isEmpty()) return
        MobclickAgent.onEventObject(Utils.getApp(), eventId, HashMap(attributes))
        attributes.clear()
    }

    fun release() {
        params = null
        builder = null
    }

    /** The event with values under key, ready to send. */
    fun buildEvent(key: String, vararg values: String) = add(key, *values)

    fun send() = commit()
}
