/*
 * Binds a list of T-shirt template styles to a recycler list and tracks which row is selected.
 * Clicking a row redraws the previously selected row and stores the row's cover URL in loadShirt.
 * It then passes the click to the registered item-click listener and finally records the clicked
 * position as selected. loadShirt is lateinit, so it can be read only after a click has happened
 * while a listener was set.
 */
package com.ralbenex.shirtdesign.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.bean.TShirtTemplateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import util.PuzzleImageSource

class TShirtTemAdapter(data :List<TShirtTemplateBean.StyleBean>) : BaseQuickAdapter<TShirtTemplateBean.StyleBean,TShirtTemViewHolder>(R.layout.item_tshirt_tem, data as MutableList<TShirtTemplateBean.StyleBean>) {


    val loadShirt get() = loadShirtYes
    private lateinit var loadShirtYes: String

    private var selectIndex = 0

    /**
     * The setter redraws both the old and the new position, so the old highlight clears and the
     * new one appears.
     */
    var selectIndex1: Int
        get() =selectIndex
        set(value) {
            val index = selectIndex
            selectIndex = value
            notifyItemChanged(index)
            notifyItemChanged(value)
        }


    var visibilityVipIcon = true
    
    @SuppressLint("SetTextI18n")
    override fun convert(holder: TShirtTemViewHolder, item: TShirtTemplateBean.StyleBean) {
        holder.onBind(item)
        holder.itemView.setOnClickListener{

            // A click on the row that is already selected skips the redraw.
            if (selectIndex != holder.layoutPosition) {
                notifyItemChanged(selectIndex)
            }

            //缓存这个图。方便显示模板的
            getOnItemClickListener()?.let {
                // The URL is cached only when a listener exists, just before that listener runs,
                // so the listener can read loadShirt.
                val r = PuzzleImageSource.getTShirtCoversURL(item.coverUrl)
                loadShirtYes = r
                getOnItemClickListener()?.onItemClick(this,holder.itemView,holder.layoutPosition)
            }

            // The new position is stored without a redraw of its own.
            selectIndex = holder.layoutPosition
        }

        if (visibilityVipIcon) {
            holder.itemView.findViewById<TextView>(R.id.soundVip).visibility = View.INVISIBLE
        }else {
            holder.itemView.findViewById<TextView>(R.id.soundVip).visibility = View.INVISIBLE
        }
    }


}
