/*
 * Checks the entry flow of EnterActivity. On a first launch it shows a consent dialog and clears
 * the first-launch flag once consent is given. It starts MainActivity only after the splash wait
 * has run in looper time, and the main screen then shows four tabs whose pages switch on tap. On a
 * later launch no dialog appears and MainActivity starts at once. NAME_ASCENDING runs the
 * first-launch test before the later-launch one, which sets the stored flag to false.
 */
package com.ralbenex.shirtdesign.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import com.ralbenex.shirtdesign.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import util.UserPrefs

/** The process's first launch waits on the splash; a later one goes straight on (LaunchChecker). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstLaunchAsksConsentThenTheMainScreenShowsItsFourTabs() {
        val enter = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        // The latest dialog is the one EnterActivity showed during setup, which on a first launch
        // is the consent prompt.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // The flag is cleared as soon as consent is given, before the splash wait ends.
        assertFalse(UserPrefs.isFirstLaunch())
        // The splash wait leaves the main thread free: the entry screen stays until it ends.
        assertFalse(enter.isFinishing)
        // Advancing the looper clock 1500 ms runs the splash wait out, after which the entry
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(enter.isFinishing)
        val main = shadowOf(enter).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // use closes the scenario when the block ends.
        ActivityScenario.launch<MainActivity>(main).use {
            listOf("首页", "穿搭日记", "作品", "我的").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
            compose.onNodeWithText("作品").performClick()
            compose.onNodeWithText("暂无作品").assertIsDisplayed()
            compose.onNodeWithText("我的").performClick()
            compose.onNodeWithText("给个好评").assertIsDisplayed()
            // A later visit shows the tab's page again.
            compose.onNodeWithText("首页").performClick()
            compose.onNodeWithText("我的").performClick()
            compose.onNodeWithText("给个好评").assertIsDisplayed()
            compose.onNodeWithText("意见反馈").performSemanticsAction(SemanticsActions.OnClick)
            // Opening feedback shows the contact address on the mine tab.
            compose.onNodeWithText("feedback@ralbenex.com").assertIsDisplayed()
            compose.waitForIdle()
            // Signed out, the header's name view reads 未登录.
            it.onActivity { a -> assertEquals("未登录", a.findViewById<TextView>(R.id.tvUserName)!!.text.toString()) }
        }
    }

    @Test
    fun laterLaunchesGoStraightToTheMainScreen() {
        UserPrefs.setFirstLaunch(false)
        val enter = Robolectric.buildActivity(EnterActivity::class.java).setup().get()
        // Null means no dialog was shown at all on this launch.
        assertNull(ShadowDialog.getLatestDialog())
        // The main screen has already been started by the end of setup, without advancing the
        // looper.
        assertEquals(MainActivity::class.java.name, shadowOf(enter).nextStartedActivity.component!!.className)
    }
}
