/*
 * Base for list rows that hold one typed item: setData stores it, bind fills the views from it,
 * and a tap on the whole row reaches onItemClick.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected T data;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Every row tap is sent to the subclass together with the row's adapter position at click
        // time.
        itemView.setOnClickListener(new ItemClickListener(this));
    }

    public void setData(T data) {
        this.data = data;
    }

    public abstract void bind(int pos);

    public abstract void onItemClick(View view, int pos);
}
