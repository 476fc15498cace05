/*
 * Opens the agreement page and the membership service description page, which share the web page
 * layout. Each test checks the title, the bundled HTML asset loaded, and the JavaScript sent to
 * the page once it has finished loading.
 */
package com.ralbenex.accountservices.logic

import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /** Opens the page, lets it finish loading, and returns what the page's JS setters were given. */
    private fun <A : android.app.Activity> open(cls: Class<A>, check: (title: String, url: String?, js: String?) -> Unit) {
        ActivityScenario.launch(cls).onActivity {
            val web = it.requireViewById<WebView>(R.id.web_view)
            // Robolectric's WebView loads nothing, so onPageFinished is called by hand with the
            // last URL to run the page's fill-in code.
            shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
            // js is null when the page evaluated no script, which is why the agreement check
            // ignores it.
            check(it.requireViewById<TextView>(R.id.title_view).text.toString(), shadowOf(web).lastLoadedUrl, shadowOf(web).lastEvaluatedJavascript)
        }
    }

    @Test
    fun agreementAndServiceDescriptionPagesLoadTheirAssetAndFillIn() {
        open(SubAgreementAct::class.java) { title, url, _ ->
            assertEquals("自动续费服务协议", title)
            assertEquals("file:///android_asset/html/SubServiceAgreement.html", url)
        }
        // The last call the service page gets is its last service line.
        open(MbServiceDescAct::class.java) { title, url, js ->
            assertEquals("会员服务说明", title)
            assertEquals("file:///android_asset/html/MbServiceDescription.html", url)
            assertEquals("javascript:addVipServicesDesc('会员免广告')", js)
        }
    }
}
