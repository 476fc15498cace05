/*
 * Shows the stickers of one group from StickerCatalog, chosen by the select value given at
 * construction. The catalog supplies both the count and each sticker's path for that group, and
 * Glide loads that path into the cell. A tap on the image reports the position to the listener.
 */
package com.ralbenex.shirtdesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbenex.shirtdesign.R;
import com.bumptech.glide.Glide;

import listener.OnItemClickListener;

import imageload.GlideOptions;

import util.StickerCatalog;

import cache.ImageCacheStrategy;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Group key passed to every StickerCatalog call. It is fixed for the adapter's lifetime, so
     * showing another group needs a new adapter.
     */
    private int mSelect;

    public StickersAdapter(Context context, int select) {
        this.context = context;
        mSelect = select;
    }

    @Override
    public int getItemCount() {
        return StickerCatalog.INSTANCE.getStickerCount(mSelect);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item;
        private ImageView itemImg;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            itemImg = view.findViewById(R.id.iv_item_ts_temp);
        }

        public void bind(final int position) {

            // Glide.with on the view ties the request to that view's lifecycle. Loading into
            // itemImg replaces any earlier request on it when the holder is reused.
            Glide.with(itemImg)
                    .load(StickerCatalog.INSTANCE.getStickerPath(mSelect, position))
                    .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                    .into(itemImg);

            // Only the image is clickable, not the surrounding layout. onClick calls the listener
            // without a null check, so setItemClickListener must be called before the first tap.
            itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }
}
