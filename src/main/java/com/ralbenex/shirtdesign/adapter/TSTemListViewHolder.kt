/*
 * Binds one template row: the name goes into the text view, and Glide loads the template URL with
 * a loading placeholder at an 800x800 target size.
 */
package com.ralbenex.shirtdesign.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.bean.TSTemListItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.RequestOptions as GlideOptions

class TSTemListViewHolder(view: View) : BaseViewHolder(view) {
    private lateinit var ivTS: ImageView
    private lateinit var tvClass: TextView

    fun onBind(item: TSTemListItem) {

        // Views are looked up on each bind because the lateinit fields are only set here.
        tvClass = getView(R.id.tv_class)
        ivTS = getView(R.id.iv_ts)


        tvClass.text =  item.temName

        Glide.with(ivTS)

            .load(item.temUrl) //url字符串
            .apply(
                GlideOptions.placeholderOf(R.drawable.loading)
            ) // 设置大小
            .override(800, 800)
            .into(ivTS)

    }
}
