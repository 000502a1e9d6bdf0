/*
 * RecyclerView adapter that hands every decision to a BaseListFragment: holders come from the
 * fragment's createViewHolder, item count and data come from its dataList, and view types come
 * from itemViewType.
 */
package com.fenberix.yykb.ui.user.order;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenberix.yykb.ui.user.adapter.BaseRecyclerAdapter;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;

public class FragmentListAdapter extends BaseRecyclerAdapter {
    final BaseListFragment fragment;

    public FragmentListAdapter(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int viewType) {
        return fragment.createViewHolder(parent, viewType);
    }

    @Override
    public void bindItemHolder(BaseViewHolder holder, int position) {
        // The item is set before bind(position) so the holder can render it; position must be
        // below dataList.size().
        holder.setData(fragment.dataList.get(position));
        holder.bind(position);
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty rather than throwing.
        return fragment.dataList != null ? fragment.dataList.size() : 0;
    }

    @Override
    protected int getItemTypeAt(int position) {
        return fragment.itemViewType(position);
    }
}
