/*
 * Wraps the inflated uninstall-discount layout and resolves each of its views once, as the
 * constructor runs, so callers use plain fields. It has the same ten views as the membership page,
 * plus a countdown split into hours, minutes and seconds, discount and title texts, a detail line
 * and a shimmer container. The inflate overloads create the tree and pass its root in. With a null
 * parent, the root's XML layout params are not resolved against any parent. requireViewById throws
 * when an id is absent, so a layout that lacks one of these views fails at inflation.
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
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout

/** Binding of layout/act_bgas_uninstall_menu_discount (the uninstall-discount offer, UninstallMenuDiscountActivity). */
class ActBgasUninstallMenuDiscountBinding private constructor(private val root: View) : ViewBinding {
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
    /**
     * The countdown is three separate TextViews, so a caller updating the timer sets hours,
     * minutes and seconds one by one.
     */
    @JvmField val tvHours: TextView = root.requireViewById(R.id.tv_hours)
    @JvmField val tvMinutes: TextView = root.requireViewById(R.id.tv_minutes)
    @JvmField val tvSeconds: TextView = root.requireViewById(R.id.tv_seconds)
    @JvmField val tvDiscount: TextView = root.requireViewById(R.id.tv_discount)
    @JvmField val tvDiscountContent: TextView = root.requireViewById(R.id.tv_discount_content)
    @JvmField val tvTitle: TextView = root.requireViewById(R.id.tv_title)
    @JvmField val tvSubTitle: TextView = root.requireViewById(R.id.tv_sub_title)
    @JvmField val tvProductDetail: TextView = root.requireViewById(R.id.tv_product_detail)
    /**
     * The type comes from the common base module. The lookup casts to it, so a different view
     * under this id fails when the binding is built.
     */
    @JvmField val shimmerLayout: ShimmerConstraintLayout = root.requireViewById(R.id.shimmer_layout)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActBgasUninstallMenuDiscountBinding = inflate(inflater, null, false)

        /**
         * With attachToParent true and a non-null parent, the inflater returns the parent, so the
         * lookups run on the parent's tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ActBgasUninstallMenuDiscountBinding(inflater.inflate(R.layout.act_bgas_uninstall_menu_discount, parent, attachToParent))
    }
}
