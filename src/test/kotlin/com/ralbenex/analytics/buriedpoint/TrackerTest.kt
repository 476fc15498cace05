/*
 * Checks that a Tracker bound to a lifecycle owner sends nothing to MobclickAgent once that owner
 * is destroyed, with MobclickAgent.EVENTS as the record of events sent.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackerTest {

    @Test
    fun afterItsOwnerIsDestroyedNothingIsSent() {
        MobclickAgent.EVENTS.clear()
        val owner = object : LifecycleOwner {
            // createUnsafe builds a registry without main-thread checks, so the test can set its
            // state directly.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val tracker = Tracker(owner, null, "membership", null, null)
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        tracker.add("source", "mine").commit()
        assertEquals(0, MobclickAgent.EVENTS.size)
    }
}
