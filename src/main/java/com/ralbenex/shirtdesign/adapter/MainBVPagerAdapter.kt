/*
 * Binds banner pages. Each page looks up the iv view, hands Glide the item's picture along with an
 * ImageTransform(80), and targets that view. Every page uses the item_main_bvp layout whatever its
 * view type.
 */
package com.ralbenex.shirtdesign.adapter

import a5.ImageTransform
import android.widget.ImageView
import com.ralbenex.shirtdesign.R
import com.ralbenex.shirtdesign.bean.MainBVPagerItem
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import qa.BannerViewHolder

class MainBVPagerAdapter : BaseBannerAdapter<MainBVPagerItem>() {
    override fun bindData(holder: BannerViewHolder<MainBVPagerItem>, data: MainBVPagerItem, position: Int, pageSize: Int) {
        Glide.with(holder.findView(R.id.iv))
            .s(data.picture)
            .i0(ImageTransform(80))
            .into(holder.findView(R.id.iv) as ImageView)

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_main_bvp
    }
}
