/*
 * Hosts MineFragment in a bare AppCompatActivity and walks its menu. The signed-out header opens
 * sign-in, and the two document entries open UserAgreeActivity with IS_USER_AGREE true or false.
 * The rate entry's dialog opens the market, while feedback and about-us only change the page held
 * in the activity's MainViewModel. After sign-in on the stub server, a new fragment shows the
 * user's name, and its header opens the settings page. The Compose menu is reached through the
 * empty compose rule, which finds the composition the activity hosts.
 */
package com.ralbenex.shirtdesign.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.ralbenex.accountservices.signIn
import com.ralbenex.accountservices.startAccountServer
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.ui.activity.UserAgreeActivity
import org.junit.Assert.assertEquals
import androidx.lifecycle.ViewModelProvider
import unnamed.MainViewModel
import unnamed.MinePage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun menuOpensTheDocumentsTheStoreAndTheTabsPages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be found right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        // Signed out, the header's name row opens sign-in (the click guard drops a tap within 500 ms of
        // the last one it let through, which an earlier test in this JVM may have set: move the clock on).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1))
        activity.findViewById<android.view.View>(com.ralbenex.shirtdesign.R.id.llLogin)!!.performClick()
        assertEquals(LoginTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        compose.onNodeWithText("用户协议").performSemanticsAction(SemanticsActions.OnClick)
        // Each nextStartedActivity call takes the oldest unread started intent off Robolectric's
        // queue, so every click's intent is read once and in order.
        var next = shadowOf(activity).nextStartedActivity
        assertEquals(UserAgreeActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("IS_USER_AGREE", false))
        compose.onNodeWithText("隐私政策").performSemanticsAction(SemanticsActions.OnClick)
        // The default of true would hide a missing extra; reading false proves the privacy entry
        // sets the flag to false.
        assertEquals(false, shadowOf(activity).nextStartedActivity.getBooleanExtra("IS_USER_AGREE", true))
        // 给个好评 shows the rate dialog; its confirm opens the market.
        compose.onNodeWithText("给个好评").performSemanticsAction(SemanticsActions.OnClick)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bgas_grade_confirm).performClick()
        // Lets work queued by the confirm click finish before the started intent is read.
        compose.waitForIdle()
        next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("market://details?id=com.ralbenex.shirtdesign", next.dataString)
        // This returns the activity-scoped MainViewModel; the asserts below pass only if the
        // fragment uses that same instance.
        val shared = ViewModelProvider(activity)[MainViewModel::class.java]
        compose.onNodeWithText("意见反馈").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MinePage.Feedback, shared.minePage.value)
        compose.onNodeWithText("关于我们").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MinePage.AboutUs, shared.minePage.value)

        // Signed in with a phone code, a new tab shows the user's name, and its name row opens the account page.
        startAccountServer().signIn("13600000011")
        // replace builds a new fragment, so the header is drawn from the now signed-in session.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, MineFragment()).commitNow()
        // The expected name ends in the last four digits of the signed-in number 13600000011.
        assertEquals("用户0011", activity.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        // Moving the clock on again lets the click guard pass this second header tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1))
        activity.findViewById<View>(R.id.llLogin)!!.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
