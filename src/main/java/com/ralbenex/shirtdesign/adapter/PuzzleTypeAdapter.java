/*
 * Shows a fixed-size grid of icons and reports taps through an optional OnItemClickListener. The
 * type given at construction sets the item count, the item layout and the icon source.
 * getItemCount and onCreateViewHolder split on type 4, type 5 and every other value, while bind
 * maps each type to a PuzzleImageSource getter and decides which index a click reports.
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

import util.PuzzleImageSource;
import util.AppLog;

import cache.ImageCacheStrategy;

public class PuzzleTypeAdapter extends RecyclerView.Adapter<PuzzleTypeAdapter.MyViewHolder> {
    private Context context;
    /**
     * Selects the icon set. Values 0 to 5 have an icon getter in bind, and any other value only
     * logs an error there.
     */
    private int type;
    private OnItemClickListener listener;

    public PuzzleTypeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Fixed counts: type 4 has 18 icons, type 5 has 10, and every other type, including 0 to 3,
     * has 11.
     */
    @Override
    public int getItemCount() {
        if (type == 4){
            return 18;
        }else if (type == 5){
            return 10;
        }
        return 11;
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Uses the same split as getItemCount: types 4 and 5 get their own item layouts and all other
     * types share the puzzle-type layout. viewType plays no part.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 4){
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_style, parent, false);
            return new MyViewHolder(view);
        }else if (type == 5){
            View view = LayoutInflater.from(context).inflate(R.layout.item_paint_type, parent, false);
            return new MyViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_puzzle_type, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private ImageView itemImg;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            itemImg = view.findViewById(R.id.item_img);
        }

        /**
         * Index handling differs by type. Types 1 and 5 pass position straight to their getter,
         * while types 2, 3 and 4 pass position + 1 but still report the 0-based position on click.
         * For example, type 2 at position 0 loads getBgIcon(1) and reports 0, while type 0 at
         * position 0 loads getPuzzleIcon(1) and reports 1.
         */
        public void bind(int position) {
            if (type == 0){
                // type 0 is 1-based, also for the position reported on click
                position++;
                Glide.with(item.getContext()).load(PuzzleImageSource.getPuzzleIcon(position))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemImg);
            }else if (type == 1){
                Glide.with(item.getContext()).load(PuzzleImageSource.getPuzzleCmIcon(position))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemImg);
            }else if (type == 2){
                Glide.with(item.getContext()).load(PuzzleImageSource.getBgIcon(position + 1))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemImg);
            }else if (type == 3){
                Glide.with(item.getContext()).load(PuzzleImageSource.getShaderTileIcon(position + 1))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemImg);
            }else if (type == 4){
                Glide.with(item.getContext()).load(PuzzleImageSource.getPaintStyleIcon(position + 1))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemImg);
            }else if (type == 5){
                Glide.with(item.getContext()).load(PuzzleImageSource.getPaintTypeIcon(position)).apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT)).into(itemImg);
            }else {
                // An unknown type loads no image, but the click listener below is still attached.
                AppLog.error("error....");
            }
            // Captured after the type 0 increment, so the click reports whatever index the
            // branches above left in position.
            final int finalPosition = position;
            // Set again on every bind because the holder is reused. The listener field is read at
            // click time, so a listener set after binding still works, and taps do nothing while
            // it is null.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClick(finalPosition);
                    }
                }
            });
        }
    }
}
