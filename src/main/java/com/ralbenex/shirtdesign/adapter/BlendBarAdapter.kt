/*
 * Shows a row of icon resource IDs and marks one position as selected by swapping in its matching
 * icon from blendIvList. Selection lives in selectIndex. The public setter and the click handler
 * both update it and rebind the old item so it falls back to its normal icon.
 */
package com.ralbenex.shirtdesign.adapter

import android.view.View
import android.widget.ImageView
import com.ralbenex.shirtdesign.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BlendBarAdapter(data: List<Int>) :
    BaseQuickAdapter<Int, BlendBarAdapter.ViewHolder>(R.layout.item_blend_bar, data as MutableList<Int>) {

    private var selectIndex = 0

    /**
     * Rebinds both the old and the new position; for example, moving from 2 to 4 redraws 2 with
     * its plain icon and 4 with its selected one.
     */
    var selectIndex1: Int
        get() = selectIndex
        set(index) {
            val oldSelectIndex = selectIndex
            selectIndex = index
            notifyItemChanged(oldSelectIndex)
            notifyItemChanged(index)
        }

    override fun convert(holder: ViewHolder, item: Int) {
        holder.onBind(item)
        if (holder.layoutPosition == selectIndex) {
            holder.imageView.setImageResource(blendIvList[holder.layoutPosition])
        }
        holder.itemView.setOnClickListener {
            holder.imageView.setImageResource(blendIvList[holder.layoutPosition])
            if (selectIndex != holder.layoutPosition) {
                notifyItemChanged(selectIndex)
            }
            if (getOnItemClickListener() != null) {
                getOnItemClickListener()?.onItemClick(this, holder.itemView, holder.layoutPosition)
            }
            selectIndex = holder.layoutPosition
        }
    }

    /**
     * Selected icons, matched to adapter positions by index, so selection covers positions 0 to 6.
     */
    private val blendIvList: List<Int> = listOf(
        R.mipmap.ed_xiangce1,
        R.mipmap.ed_xingzhuang1,
        R.mipmap.ed_tiezhi1,
        R.mipmap.ed_wenzi1,
        R.mipmap.ed_tianse1,
        R.mipmap.ed_tuya1,
        R.mipmap.ed_liujin1
    )

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var imageView: ImageView

        fun onBind(item: Int) {
            imageView = getView(R.id.iv_item_blend_bar)
            imageView.setImageResource(item)
        }
    }

}
