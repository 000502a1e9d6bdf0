/*
 * Adapts a list of items to ListView rows. getView passes the subclass's layout id and the
 * recycled convertView to ViewHolder.obtain, lets the subclass fill the holder through bindView,
 * and returns the holder's root view.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenberix.yykb.ui.user.order2.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            this.items = new ArrayList<T>();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, convertView, parent, getLayoutId(), position);
        bindView(holder, getItem(position));
        return holder.getRootView();
    }

    public abstract void bindView(ViewHolder holder, T item);

    public abstract int getLayoutId();
}
