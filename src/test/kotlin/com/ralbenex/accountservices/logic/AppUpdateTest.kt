/*
 * Runs the in-app update check against the test account server. When the server has a newer
 * version, the callback reports true and the update dialog shows its cancel button. Tapping
 * install downloads the package into the cache and starts an ACTION_VIEW intent typed as an
 * Android package. A second test fixes how version strings compare.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.awaitMain
import com.ralbenex.accountservices.startAccountServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun newerVersionShowsDialogThatDownloadsAndHandsThePackageToTheInstaller() {
        startAccountServer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var needed: Boolean? = null
        // The callback fires only after the server answers off the main thread, so awaitMain pumps
        // the main looper until it is set.
        AccountConfig.getInstance().checkUpdateApp2(activity, true) { needed = it }
        awaitMain { needed != null }
        assertTrue(needed!!)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.btn_cancel).visibility)
        dialog.requireViewById<View>(R.id.btn_install_now).performClick()
        var install: Intent? = null
        // The download finishes asynchronously, so the test polls until some activity start is
        // recorded and keeps that intent.
        awaitMain { shadowOf(activity).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The cached temp.apk must hold exactly the server's stub package, which shows the
        // downloaded bytes were written unchanged.
        assertEquals(File("stubs/accountserver/update/shirtdesign-2.0.0.apk").readText(), File(activity.cacheDir, "temp.apk").readText())
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts compare as numbers, so 10 beats 9. 1.0 does not count as newer than 1.0.0, and any
        // version is newer than a null second version.
        assertTrue(AppUpdate.isNewer("1.10.0", "1.9.2"))
        assertFalse(AppUpdate.isNewer("1.0", "1.0.0"))
        assertTrue(AppUpdate.isNewer("1.0.0", null))
    }
}
