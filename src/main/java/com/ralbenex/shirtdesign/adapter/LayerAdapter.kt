/*
 * Shows a list of in-memory bitmaps as thumbnails in the sticker item layout, binding each one
 * through its holder with Glide.
 */
package com.ralbenex.shirtdesign.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.ralbenex.shirtdesign.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.RequestOptions as GlideOptions

class LayerAdapter(data: MutableList<Bitmap>) :
    BaseQuickAdapter<Bitmap, LayerAdapter.LayerViewHolder>(
        R.layout.item_sticker,
        data
    ) {

    override fun convert(holder: LayerViewHolder, item: Bitmap) {
        holder.onBind(item)
    }

    inner class LayerViewHolder(view: View) : BaseViewHolder(view) {
        lateinit var bitmapImageview: ImageView
        /**
         * Glide loads the Bitmap directly, shows the loading drawable until it is ready and
         * requests an 800x800 target, so the decode size does not depend on the ImageView's
         * measured size.
         */
        fun onBind(item: Bitmap) {
            bitmapImageview = getView(R.id.iv_item_ts_temp)
            Glide.with(bitmapImageview)

                .load(item)
                .apply(
                    GlideOptions.placeholderOf(R.drawable.loading)
                ) // 设置大小
                .override(800, 800)
                .into(bitmapImageview)
        }
    }
}
