/*
 * Checks that UserAgreeActivity picks its document from the IS_USER_AGREE extra. True shows the
 * user agreement title and loads its bundled HTML with a channel query, and the back icon closes
 * the page. Without the extra, the privacy policy is shown.
 */
package com.ralbenex.shirtdesign.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralbenex.shirtdesign.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgreeActivityTest {
    /**
     * Passing null leaves the extra off the intent so the default is tested; setup() takes the
     * activity through to resumed.
     */
    private fun open(userAgreement: Boolean?): UserAgreeActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserAgreeActivity::class.java)
        if (userAgreement != null) intent.putExtra("IS_USER_AGREE", userAgreement)
        return Robolectric.buildActivity(UserAgreeActivity::class.java, intent).setup().get()
    }

    @Test
    fun userAgreementPageLoadsItsDocumentAndBackCloses() {
        val activity = open(true)
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.tv_title)!!.text)
        // The WebView's shadow records the last URL the activity asked it to load.
        assertEquals(
            "file:///android_asset/user_agreement.html?channel=google",
            shadowOf(activity.binding.webView).lastLoadedUrl,
        )
        activity.findViewById<android.view.View>(R.id.im_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTheFlagThePrivacyPolicyShows() {
        val activity = open(null)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title)!!.text)
        assertTrue(shadowOf(activity.binding.webView).lastLoadedUrl.contains("privacy_policy.html"))
    }
}
