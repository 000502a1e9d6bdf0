/*
 * Feeds a mixed list of strings to a RecyclerView as image, title and description rows.
 * getItemViewType picks the row kind from the prefix of each string, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder either loads the string as an image
 * URL with Picasso or shows the text after the '|' separator. Items are only ever appended or
 * inserted, never removed.
 */
package com.fenberix.yykb.ui.goods;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情adapter
 *
 */
class ImageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is either an image URL or a string starting with "title" or "desc" that carries
     * its text after a '|'.
     */
    private List<String> items = new ArrayList<String>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three cases match exactly the values getItemViewType can return.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_detail, parent, false));
                break;
            case 1:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_image_title_layout, parent, false));
                break;
            case 2:
                holder = new DescViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_image_desc_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            // ARGB_4444 stores two bytes per pixel instead of four, which halves bitmap memory for
            // long image lists; the default image covers both loading and failure.
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // 加载图片
            Picasso.with(imageViewHolder.itemView.getContext()).load(items.get(position)).placeholder(R.mipmap.goods_default_bg)
                    .error(R.mipmap.goods_default_bg).config(Bitmap.Config.ARGB_4444).into(imageViewHolder.imageView);

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // 加载标题名称
            String url = items.get(position);
            // split takes a regex, so the pipe must be escaped. For "title|Phone" the parts are
            // "title" and "Phone", and only index 1 is shown.
            String[] val = url.split("\\|");
            String text = val[1];
            titleViewHolder.nameView.setText(text);
        } else if (holder instanceof DescViewHolder) {
            DescViewHolder descViewHolder = (DescViewHolder) holder;
            // 加载描述名称
            String url = items.get(position);
            String[] val = url.split("\\|");
            String text = val[1];
            descViewHolder.descView.setText(text);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends and redraws the whole list, whereas addItem inserts at a position from 0 to size and
     * animates just that row.
     */
    public void addItems(List<String> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(String item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        String item = items.get(position);
        // Example: "desc|Soft cotton" gives 2, and a plain image URL gives 0.
        return item.startsWith("title") ? 1 :
                item.startsWith("desc") ? 2 : 0;
    }
}
