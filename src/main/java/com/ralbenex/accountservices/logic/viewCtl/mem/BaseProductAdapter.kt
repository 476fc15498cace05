/*
 * Binds membership product cards. A full bind sizes the card, then fills in its text and label (or
 * shows a shimmer for an empty placeholder item), then styles the selection using colors and
 * stroke widths that subclasses provide. A payload bind only restyles the selection. The card
 * width is computed once and shared by every item.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.ralbenex.commonbase.utils.dp2px
import com.ralbenex.commonbase.utils.getHtmlSpanned
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import unnamed.AccountServices
import unnamed.AppLogger
import unnamed.ScreenUtils
import unnamed.StringsUtils

abstract class BaseProductAdapter(
    resLayout: Int = R.layout.bgas_item_product,
    data: MutableList<ProductDataV2>? = null) :
    RadioBaseQuickAdapter<ProductDataV2, BaseViewHolder>(resLayout, data) {

    init {
        // A touch at a position counts as intercepted only when the item there is an empty
        // placeholder.
        onInterceptTouch = { _, position ->
            getItem(position).isEmpty()
        }
    }

    abstract fun getSelectBgColor(): Int
    abstract fun getUnSelectBgColor(): Int
    abstract fun getSelectStrokeWidth(): Int
    abstract fun getUnSelectStrokeWidth(): Int
    /**
     * A null value here and in the other open color getters leaves the color from the layout
     * unchanged.
     */
    open val leftSuperscriptColor : ColorStateList? get() = null
    abstract fun getSelectStrokeColor(): ColorStateList
    open val titleTextColor : ColorStateList? get() = null
    open val subTitleTextColor : ColorStateList? get() = null
    open val subjectTextColor : ColorStateList? get() = null

    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        updateItemWidth(holder, item)
        updateItemContent(holder, item)
        updateItemSelUI(holder, item)
        // This runs after updateItemSelUI, so on a full bind the white highlight text replaces
        // subTitleTextColor, but a later payload bind applies subTitleTextColor again.
        if (AccountServices.getInstance().getSettings().isSubTitleHighlight()) {
            val view = holder.getView<TextView>(R.id.bgas_item_tv_subTitle)
            if (!StringsUtils.isBlank(view.text.toString())) {
                view.setBackgroundColor(context.resources.getColor(R.color.bgas_mem_bg))
                view.setTextColor(Color.WHITE)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductDataV2, payloads: List<Any>) {
        // Payload binds skip width and content and only restyle the card's selection state.
        super.convert(holder, item, payloads)
        updateItemSelUI(holder, item)
    }

    open fun updateItemWidth(holder: BaseViewHolder, item: ProductDataV2) {
        // Zero means not computed yet; the first bound item sets itemw for all the others.
        if (itemw == 0) {
            val minValue = minItemWidthDp().dp2px(context)
            // Largest count of items (plus half a peek item) that still fits the minimum width
            var c = 5;
            while (vw/(c+0.5) < minValue) {
                c--;
            }
            itemw = (vw / (c+0.5)).toInt()

            AppLogger.logInfoMessage("convert: $vw  $minValue  $itemw  $c")
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).width = itemw
    }

    open fun minItemWidthDp() : Int {
        return 120
    }
    /**
     * The screen width is read once, when the adapter is constructed.
     */
    val vw = ScreenUtils.screenWidth()
    var itemw = 0
    open fun updateItemContent(holder: BaseViewHolder, item: ProductDataV2) {
        val shimmerRoot = holder.getView<ShimmerConstraintLayout>(R.id.item_shimmer_root)
        if (item.isEmpty()){
            shimmerRoot.showShimmer(true)
            return
        }
        shimmerRoot.hideShimmer()

        // The subtitle is hidden only when it is null or empty. setVisible returns the holder,
        // which lets the setText calls be chained.
        val bgasItemTvSubTitle = holder.setVisible(R.id.bgas_item_tv_subTitle, !item.subTitle.isNullOrEmpty())
            .setText(R.id.bgas_item_tv_subject, item.subject)
            .setText(R.id.bgas_item_tv_title, item.title?.getHtmlSpanned())
            .setText(R.id.bgas_item_tv_subTitle, item.subTitle?.getHtmlSpanned())
        // When the item has a discount, a non-blank supDesc on the discount takes priority;
        // otherwise the product's own supDesc is used.
        val supDesc = if (item.isHasDiscount) {
            item.discount?.supDesc?.takeIf { !StringsUtils.isBlank(it) } ?: item.supDesc
        } else{
            item.supDesc
        }
        // The label is shown only when the chosen supDesc is non-blank.
        bgasItemTvSubTitle.setVisible(R.id.bgas_item_tv_label, !(supDesc == null || StringsUtils.isBlank(supDesc)))
            .setText(R.id.bgas_item_tv_label, supDesc)
    }

    fun updateItemSelUI(holder: BaseViewHolder, item: ProductDataV2){
        holder.getView<MaterialCardView>(R.id.bgas_item_cv).run {

            // Selection is looked up by absolute adapter position, so a selected card and an
            // unselected one differ only in background and stroke width.
            setCardBackgroundColor(if (isSelectByIndex(holder.absoluteAdapterPosition)) getSelectBgColor() else getUnSelectBgColor())
            isSelected = isSelectByIndex(holder.absoluteAdapterPosition)
            // This reads isSelected, which was set on the line above.
            strokeWidth = if (isSelected) getSelectStrokeWidth() else getUnSelectStrokeWidth()
            // The stroke color is always the selected color; only the stroke width marks the
            // difference.
            setStrokeColor(getSelectStrokeColor())

            subTitleTextColor?.let { holder.getView<TextView>(R.id.bgas_item_tv_subTitle).setTextColor(it) }
            titleTextColor?.let { holder.getView<TextView>(R.id.bgas_item_tv_title).setTextColor(it) }

            subjectTextColor?.let { holder.getView<TextView>(R.id.bgas_item_tv_subject).setTextColor(it) }

            if (leftSuperscriptColor != null){
                holder.getView<View>(R.id.bgas_item_tv_label).backgroundTintList = leftSuperscriptColor
            }
        }
    }


}
