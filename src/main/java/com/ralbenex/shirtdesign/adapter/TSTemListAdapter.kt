/*
 * Lists TSTemListItem entries, binding each one through TSTemListViewHolder and forwarding clicks
 * on the whole row to the registered item click listener with the row's current layout position.
 */
package com.ralbenex.shirtdesign.adapter

import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.bean.TSTemListItem
import com.chad.library.adapter.base.BaseQuickAdapter

class TSTemListAdapter(data: List<TSTemListItem>) :
    BaseQuickAdapter<TSTemListItem, TSTemListViewHolder>(
        R.layout.item_tem_list,
        data as MutableList<TSTemListItem>
    ) {


    override fun convert(holder: TSTemListViewHolder, item: TSTemListItem) {

        holder.onBind(item)

        // The listener is read at click time, so a listener registered after binding still
        // receives clicks.
        holder.itemView.setOnClickListener {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener()?.onItemClick(
                    this,
                    holder.itemView,
                    holder.layoutPosition
                )
            }
        }
    }
}
