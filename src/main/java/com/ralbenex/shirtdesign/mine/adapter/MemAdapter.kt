/*
 * Gives BaseProductAdapter the look of its product cards: a selected card gets stroke width 4 in
 * the mem_selected color state list, an unselected card gets width 0, and both get a white
 * background.
 */
package com.ralbenex.shirtdesign.mine.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemAdapter(private val ctx: Context,productList: MutableList<ProductDataV2>): BaseProductAdapter(data = productList) {
    override fun getSelectStrokeWidth(): Int {
        return 4
    }

    override fun getUnSelectStrokeWidth(): Int {
        return 0
    }

    override fun getSelectBgColor(): Int {
        return ContextCompat.getColor(ctx, com.ralbenex.shirtdesign.R.color.white)

    }

    override fun getSelectStrokeColor(): ColorStateList {
        // The !! throws NullPointerException if ContextCompat returns no state list for this
        // resource.
        return ContextCompat.getColorStateList(ctx, com.ralbenex.shirtdesign.R.color.mem_selected)!!
    }

    override fun getUnSelectBgColor(): Int {
        return ContextCompat.getColor(ctx, com.ralbenex.shirtdesign.R.color.white)
    }

    /**
     * Left empty, so this adapter does not change item widths.
     */
    override fun updateItemWidth(holder: BaseViewHolder, item: ProductDataV2) {

    }
}
