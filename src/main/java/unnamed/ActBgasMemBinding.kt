/*
 * Wraps one inflated membership-page layout and looks up each of its views once, while the
 * constructor runs, so callers reach them as plain fields. Both inflate overloads build the view
 * tree and hand its root to the private constructor; the one-argument overload inflates with no
 * parent and no attach. Every lookup uses requireViewById, so a layout without any of these ids
 * fails at inflation with an exception instead of leaving a null field.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ralbenex.accountservices.ui.R

/** Binding of layout/act_bgas_mem (the membership page, MemActivity). */
class ActBgasMemBinding private constructor(private val root: View) : ViewBinding {
    /**
     * Fields are filled in declaration order during construction; all ten ids come from the
     * account UI module's R.
     */
    @JvmField val rvProduct: RecyclerView = root.requireViewById(R.id.rv_product)
    @JvmField val tvProtocol: TextView = root.requireViewById(R.id.tv_protocol)
    @JvmField val btnPay: MaterialButton = root.requireViewById(R.id.btn_pay)
    @JvmField val tvRestoreVip: TextView = root.requireViewById(R.id.tv_restore_vip)
    @JvmField val cbAgreement: CheckBox = root.requireViewById(R.id.cb_agreement)
    @JvmField val llCheckProtocol: LinearLayout = root.requireViewById(R.id.ll_check_protocol)
    @JvmField val ivBack: ImageView = root.requireViewById(R.id.iv_back)
    @JvmField val tvProductDesc: TextView = root.requireViewById(R.id.tv_product_desc)
    @JvmField val tvSubInstructions: TextView = root.requireViewById(R.id.tv_sub_instructions)
    @JvmField val tvMemServiceDesc: TextView = root.requireViewById(R.id.tv_mem_service_desc)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActBgasMemBinding = inflate(inflater, null, false)

        /**
         * When attachToParent is true and parent is not null, LayoutInflater returns the parent
         * rather than the inflated layout, so root becomes the parent and the lookups search the
         * parent's tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActBgasMemBinding(inflater.inflate(R.layout.act_bgas_mem, parent, attachToParent))
    }
}
