/*
 * Lists GPU filter previews. Each item is a filter index that picks its title from
 * GpuFilterFactory and the filter that FilterManager applies to a bundled sample image, and Glide
 * shows the result.
 */
package com.ralbenex.shirtdesign.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralbenex.shirtdesign.App
import com.ralbenex.shirtdesign.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import j5.GlideOptions
import l4.GpuFilterFactory
import m4.FilterManager
import t4.ImageCacheStrategy

class FiltersAdapter(data: List<Int>) :
    BaseQuickAdapter<Int, FiltersAdapter.FilterViewHolder>(
        R.layout.item_filter,
        data as MutableList<Int>
    ) {
    private

    var selectIndex = 0

    /**
     * The second parameter is the list item, not its adapter position, so data such as [0, 3]
     * shows filters 0 and 3.
     */
    override fun convert(holder: FilterViewHolder, position: Int) {
        holder.onBind(position)
    }

    class FilterViewHolder(view: View) : BaseViewHolder(
        view
    ) {
        private lateinit var ivImage: ImageView
        private lateinit var tvTitle: TextView

        fun onBind(position: Int) {
            tvTitle = getView(R.id.tv_title)
            ivImage = getView(R.id.iv_image)
            tvTitle.setText(GpuFilterFactory.getInstance().titles[position])
            val context = App.context
            // Each bind decodes the sample drawable and renders the filtered bitmap before Glide
            // starts. Glide then shows it with the loading drawable as placeholder, caches it with
            // the PREVIEW strategy and sizes it to 580x580.
            val bitmap =
                BitmapFactory.decodeResource(context?.resources, R.drawable.shortman)
            Glide.with(ivImage)
                .load(
                    FilterManager.getInstance().createFilteredBitmap(
                        bitmap,
                        position
                    )
                ) //生成第position个滤镜的内存图
                .apply(
                    GlideOptions.placeholderOf(R.drawable.loading)
                )
                .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.PREVIEW)) // 设置大小
                .override(580, 580)
                .into(ivImage)

        }
    }
}
