/*
 * A hand-written view binding for the bgas_web_page layout. Inflation builds the view tree, and
 * the constructor then looks up the title, back button and web view by id at once. If an id is
 * missing, the failure happens at inflation instead of at first use.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.R

/** Binding of layout/bgas_web_page (SubAgreementAct, MbServiceDescAct). */
class WebPageBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val titleView: TextView = root.requireViewById(R.id.title_view)
    @JvmField val backButton: View = root.requireViewById(R.id.back_button)
    @JvmField val webView: WebView = root.requireViewById(R.id.web_view)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WebPageBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebPageBinding =
            WebPageBinding(inflater.inflate(R.layout.bgas_web_page, parent, attachToParent))
    }
}
