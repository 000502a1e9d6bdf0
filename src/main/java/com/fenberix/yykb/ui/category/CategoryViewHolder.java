/*
 * Holds the image and name views of one category row, looked up once by id when the row view is
 * created, so each bind can reuse them.
 */
package com.fenberix.yykb.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 分类
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.category_item_icon_iv);
        this.name = (TextView) itemView.findViewById(R.id.category_item_name_tv);
    }

}
