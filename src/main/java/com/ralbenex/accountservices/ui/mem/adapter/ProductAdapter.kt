/*
 * Gives BaseProductAdapter the colors and stroke widths that set a selected product item apart
 * from unselected ones. A selected item gets a themed background and a 4 dp stroke. An unselected
 * item gets a white background and no stroke.
 */
package com.ralbenex.accountservices.ui.mem.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.utils.dp2px

class ProductAdapter(private val  ctx: Context,data: MutableList<ProductDataV2>) : BaseProductAdapter(data = data) {

    override fun getUnSelectBgColor(): Int {
        return Color.WHITE
    }

    /**
     * The resource is resolved against ctx, so the color follows that context's theme and
     * configuration.
     */
    override fun getSelectBgColor(): Int {
       return ContextCompat.getColor(ctx,R.color.bgas_mem_item_select_bg)
    }


    override fun getSelectStrokeColor(): ColorStateList {
        return ContextCompat.getColorStateList(ctx,
            R.color.bgas_mem_bg
        )!!
    }

    override fun getSelectStrokeWidth(): Int {
        // The dp value is converted to pixels for ctx, and toInt drops any fractional pixel.
        return 4.dp2px(ctx).toInt()
    }

    override fun getUnSelectStrokeWidth(): Int {
        return 0
    }


}
