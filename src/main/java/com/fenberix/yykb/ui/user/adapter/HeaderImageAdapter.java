package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Row 0 is the text header, when there is one, and every other row is an image URL. For example, a header and 3 URLs
 * give a count of 4, and rows 1 to 3 show items 0 to 2.
 */
public class HeaderImageAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private String header;

    public void setData(List<String> items, String header) {
        this.items = items;
        this.header = header;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && header != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return TextHeaderHolder.createHolder(parent.getContext());
        } else {
            return ImageItemHolder.createHolder(parent.getContext());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TextHeaderHolder) {
            ((TextHeaderHolder) viewHolder).bindText(header);
        } else if (viewHolder instanceof ImageItemHolder) {
            // position 0 is taken by the header, when there is one
            ((ImageItemHolder) viewHolder).bindImage(this.items.get(header == null ? position : position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null header or a null list each contributes zero rows.
        int count = header == null ? 0 : 1;
        if (items != null) {
            count += items.size();
        }
        return count;
    }
}
