/*
 * Inflates bgas_activity_sub_desc and resolves its three explanation texts and close button at
 * construction. requireViewById throws for any id the layout lacks. The private constructor makes
 * inflate the only way to build one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** Binding of layout/bgas_activity_sub_desc (GoogleSubDescActivity). */
class SubDescBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val explainText1: TextView = root.requireViewById(R.id.explain_text_1)
    @JvmField val explainText2: TextView = root.requireViewById(R.id.explain_text_2)
    @JvmField val explainText3: TextView = root.requireViewById(R.id.explain_text_3)
    @JvmField val closeButton: View = root.requireViewById(R.id.close_button)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SubDescBinding = inflate(inflater, null, false)

        /**
         * With a parent and attachToParent true, LayoutInflater.inflate returns the parent, which
         * then becomes root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SubDescBinding(inflater.inflate(R.layout.bgas_activity_sub_desc, parent, attachToParent))
    }
}

/** The name subscriptions are billed under: the app's. */
object SubscriptionInfo {
    @JvmStatic
    fun accountName(): String = AppInfo.getAppName()
}
