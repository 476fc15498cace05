/*
 * Starts AdsWelcomeActivity, runs the queued main-looper work with idle(), and requires the
 * activity to be finishing by then, so the close must come from work already posted rather than a
 * later delayed task.
 */
package com.ralbenex.toponads

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsWelcomeActivityTest {

    /** TopOn answers "no fill": the welcome screen closes instead of waiting. */
    @Test
    fun noAdClosesTheWelcomeScreen() {
        val activity = Robolectric.setupActivity(AdsWelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
