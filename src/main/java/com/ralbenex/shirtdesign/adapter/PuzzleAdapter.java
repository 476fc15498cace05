/*
 * Backs a RecyclerView grid of picked images framed by fixed action cells. The list starts with
 * two label entries, may carry the path given at construction, then holds added image URIs, and
 * ends with a third label entry. upDateAdd appends images, deleteDate resets the list, and bind
 * picks a built-in icon for each label cell and loads every other entry with Glide.
 */
package com.ralbenex.shirtdesign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbenex.shirtdesign.R;
import com.bumptech.glide.Glide;

import imageload.GlideOptions;

import java.util.ArrayList;
import java.util.List;

import cache.ImageCacheStrategy;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.MyViewHolder> {
    private Context context;
    /**
     * Index 0, index 1 and the last index are labels, and every entry between them is an image
     * location. After init the list has at least three entries.
     */
    private List<String> uris;

    /**
     * Optional starting image; when it is null, init leaves it out of the list.
     */
    private String srcPath;

    public PuzzleAdapter(Context context, String path) {
        this.context = context;
        srcPath = path;
        init();
    }

    /**
     * Drops every added image by rebuilding the list through init and then redraws all cells, so
     * the constructor path, if any, comes back.
     */
    public void deleteDate() {
        init();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    /**
     * For positions 0, 1 and the last index this returns a label string, not an image location.
     */
    public String  getUri(int position) {
        return uris.get(position)  ;
    }

    /**
     * Builds a new list instead of clearing the old one: three entries when srcPath is null, four
     * otherwise.
     */
    public void init(){
        uris = new ArrayList<>();
        uris.add("相册");
        uris.add("相机");
        if (srcPath != null){
            uris.add(srcPath);
        }
        uris.add("删除");
    }

    /**
     * 更新添加图片的内容
     */
    public void upDateAdd(String uri){
        // Takes the trailing label off so the new URI lands before it, then re-appends the label
        // so it stays last. Example: [label, label, label] becomes [label, label, uri, label], and
        // notifyItemInserted(2) marks the URI's slot, which is size 4 minus 2.
        uris.remove(uris.size() - 1);
        uris.add(uri);
        uris.add("删除");
        notifyItemInserted( uris.size()- 2 );
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_puzzle_type, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item;
        private ImageView itemImg;
        private ImageView itemBack;
        private TextView itemTag;

        public MyViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            itemImg = view.findViewById(R.id.item_img);
            itemBack = view.findViewById(R.id.item_back);
            itemTag = view.findViewById(R.id.item_tag);
            itemTag.setVisibility(View.GONE);
        }

        /**
         * Every branch sets the visibility of all three views because holders are reused. The
         * checks for 0 and 1 can't collide with the last-index check, since the list always has at
         * least three entries.
         */
        public void bind(int position) {
            if (position == 0){
                itemBack.setVisibility(View.GONE);
                itemTag.setVisibility(View.VISIBLE);
                itemImg.setVisibility(View.VISIBLE);
                itemTag.setText("相册");
                itemImg.setBackgroundResource(android.R.drawable.ic_menu_gallery);
                item.setBackgroundColor(Color.LTGRAY);
            }else if (position == 1){
                itemBack.setVisibility(View.GONE);
                itemTag.setVisibility(View.VISIBLE);
                itemImg.setVisibility(View.VISIBLE);
                itemTag.setText("相机");
                itemImg.setBackgroundResource(android.R.drawable.ic_menu_camera);
                item.setBackgroundColor(Color.LTGRAY);
            }else if (position == getItemCount() - 1){
                itemBack.setVisibility(View.GONE);
                itemTag.setVisibility(View.VISIBLE);
                itemImg.setVisibility(View.VISIBLE);
                itemTag.setText("删除");
                itemImg.setBackgroundResource(android.R.drawable.ic_input_delete);
                item.setBackgroundColor(Color.LTGRAY);
            }else{
                itemTag.setVisibility(View.GONE);
                itemImg.setVisibility(View.GONE);
                itemBack.setVisibility(View.VISIBLE);
                Glide.with(item.getContext()).load(uris.get(position))
                        .apply(GlideOptions.cacheStrategyOf(ImageCacheStrategy.DEFAULT))
                        .into(itemBack);
                item.setBackgroundColor(Color.LTGRAY);
            }
        }
    }
}
