/*
 * Holds one template row and loads that row's cover image with Glide. The load shows a loading
 * placeholder, caches all variants on disk and requests the image at 580x580.
 */
package com.ralbenex.shirtdesign.adapter

import android.view.View
import android.widget.ImageView
import cache.ImageCacheStrategy
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.bean.TShirtTemplateBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import options.GlideOptions
import util.PuzzleImageSource

/**
 * A null view makes the !! throw, so construction needs a real item view.
 */
class TShirtTemViewHolder(view: View?) : BaseViewHolder(view!!){

    private lateinit var ivItem: ImageView

    fun onBind(item: TShirtTemplateBean.StyleBean) {

         // The ImageView is looked up again on every bind, so ivItem always matches the current
         // row.
         ivItem = getView(R.id.iv_item_ts_temp)
        Glide.with(ivItem)
            .load(PuzzleImageSource.getTShirtCoversURL(item.coverUrl))
            .apply(GlideOptions.placeholderOf(R.drawable.loading))
            .apply(GlideOptions.diskCacheStrategyOf(ImageCacheStrategy.ALL))
            .override(580,580)
            .into(ivItem)


    }
}
