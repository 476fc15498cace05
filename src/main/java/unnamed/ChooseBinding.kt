/*
 * Wraps the inflated choose-dialog layout: a price line, two option rows with their own check
 * boxes, and close and confirm buttons. Each view is resolved once in the constructor.
 * requireViewById throws when an id is absent, so a changed layout fails as soon as it is
 * inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.R

/** Binding of layout/bgas_dialog_choose (ChooseDialog). */
class ChooseBinding private constructor(private val root: View) : ViewBinding {
    @JvmField val closeButton: View = root.requireViewById(R.id.close_button)
    @JvmField val priceText: TextView = root.requireViewById(R.id.price_text)
    /**
     * The option rows are plain Views. Callers attach their click handling and keep the two check
     * boxes in step themselves; the binding enforces nothing about which box is checked.
     */
    @JvmField val option1Layout: View = root.requireViewById(R.id.option1_layout)
    @JvmField val option2Layout: View = root.requireViewById(R.id.option2_layout)
    @JvmField val checkBox1: CheckBox = root.requireViewById(R.id.check_box1)
    @JvmField val checkBox2: CheckBox = root.requireViewById(R.id.check_box2)
    @JvmField val confirmButton: View = root.requireViewById(R.id.confirm_button)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ChooseBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChooseBinding(inflater.inflate(R.layout.bgas_dialog_choose, parent, attachToParent))
    }
}
