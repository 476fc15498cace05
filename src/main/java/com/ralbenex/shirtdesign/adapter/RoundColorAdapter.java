/*
 * Lists round swatches whose backgrounds come from the drawable resource ids given at
 * construction, one cell per array entry. A tap reports the tapped index to an optional listener.
 */
package com.ralbenex.shirtdesign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbenex.shirtdesign.R;
import com.makeramen.roundedimageview.RoundedImageView;

import listener.OnItemClickListener;

public class RoundColorAdapter extends RecyclerView.Adapter<RoundColorAdapter.MyViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Drawable resource ids; the item count equals the array length, so an empty array shows no
     * cells.
     */
    private int[] resIds;

    public RoundColorAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_round_color, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView item;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.colorItem);
        }

        /**
         * position is final so the anonymous listener can capture it. The listener is set again on
         * each bind because holders are recycled, and taps do nothing while no listener is set.
         */
        public void bind(final int position) {
            item.setBackgroundResource(resIds[position]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
