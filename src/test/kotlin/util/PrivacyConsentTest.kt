/*
 * Shows DialogHelper's privacy dialog in a Robolectric activity and checks each outcome. The two
 * link spans open their documents, and confirming calls back and closes the dialog. Cancelling
 * finishes the activity without calling back.
 */
package util

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.shirtdesign.R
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
class PrivacyConsentTest {
    /**
     * A fresh activity for each test, since JUnit creates a new instance of the class for each
     * test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun agreeingCallsBackAndTheLinksOpenTheDocuments() {
        var agreed = false
        DialogHelper.showPrivacyDialog(activity) { agreed = true }
        val dialog = ShadowDialog.getLatestDialog()
        val content = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        // Sorted by span start, so index 0 is the link that comes first in the text.
        val links = content.getSpans(0, content.length, ClickableSpan::class.java).sortedBy { content.getSpanStart(it) }
        assertEquals(listOf("User Agreement", "Privacy Policy"), links.map { content.substring(content.getSpanStart(it), content.getSpanEnd(it)) })
        links[0].onClick(dialog.findViewById(R.id.tv_content)!!)
        // Each click starts one activity, which is read from the shadow's queue and matched by its
        // component class name.
        assertEquals(SubAgreementAct::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        links[1].onClick(dialog.findViewById(R.id.tv_content)!!)
        assertEquals(MbServiceDescAct::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        dialog.findViewById<TextView>(R.id.tv_confirm)!!.performClick()
        assertTrue(agreed)
        assertFalse(dialog.isShowing)
        // Agreeing must leave the activity that showed the dialog running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeingClosesTheEntryScreen() {
        var agreed = false
        DialogHelper.showPrivacyDialog(activity) { agreed = true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertFalse(agreed)
        // Cancelling finishes the activity that showed the dialog.
        assertTrue(activity.isFinishing)
    }
}
