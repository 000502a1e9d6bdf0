/*
 * Binds incomplete-order rows in a RecyclerView. Outside edit mode a row can be swiped to reveal a
 * delete button; in edit mode it shows a checkbox. Each bind creates fresh listener objects that
 * call back through the adapter's package-visible listener fields. Every change to the row list or
 * checked flags is mirrored into the static OrderItemCache, so selection survives rebinding.
 * Callers supply states from OrderItemCache.wrapOrders and then drive edit mode, check-all and
 * removal through the public methods, each ending in notifyDataSetChanged.
 */
package com.fenberix.yykb.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.weldalio.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.OrderInfo;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends com.github.weldalio.swipe.a_2 {
    private LayoutInflater inflater;
    /**
     * Current rows in display order. The same objects are stored in OrderItemCache, so toggling
     * one changes both.
     */
    private List<OrderItemState> items;
    /**
     * Listener fields are package-visible because the row listener classes read them at click
     * time. Any of them may be null, and each is checked before use.
     */
    EditModeListener editModeListener;
    CheckChangeListener checkChangeListener;
    ItemClickListener itemClickListener;
    private Context context;
    ItemDeleteListener deleteListener;

    public OrderListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public OrderViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.fragment_order_item_layout, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(itemView);
        return orderViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OrderViewHolder) holder, position);
    }

    /**
     * Both bind entry points lead to bindItem, so row setup lives in one place.
     */
    @Override
    public void a(com.github.weldalio.swipe.v holder, int position) {
        bindItem((OrderViewHolder) holder, position);
    }

    public void bindItem(OrderViewHolder holder, int position) {
        super.a(holder, position);
        OrderItemState item = getItem(position);
        OrderInfo order = item.getOrder();
        // The checkbox is hidden outside edit mode. The state is tagged on it because
        // ItemCheckClickListener reads the row state back from the view tag.
        holder.checkBox.setVisibility(item.isEditable() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setTag(item);
        holder.checkBox.setOnClickListener(new ItemCheckClickListener(this));

        // Blank URLs become null before loading, so Picasso shows the default image instead of
        // attempting a request.
        if (StringUtils.isEmpty(order.getFirstImageUrl()))
            order.setFirstImageUrl(null);
        Picasso.with(context).load(order.getFirstImageUrl()).placeholder(R.mipmap.goods_default_bg).error(R.mipmap.goods_default_bg).fit().centerCrop().into(holder.coverImage);
        // Prices are stored in hundredths; for example, 1250 renders as "- 12.50".
        holder.priceText.setText(String.format("- %.2f", order.getGoodsTotalPrice() / 100.0));
        holder.nameText.setText(order.getFirstGoodsName());
        holder.countText.setText(context.getString(R.string.yykb_incomplete_order_cnt_format, order.getGoodsTotalCount()));
        // The pay button and content area carry the OrderInfo that their click listeners pass to
        // itemClickListener.
        holder.payButton.setTag(order);
        holder.payButton.setOnClickListener(new ItemPayClickListener(this,item, holder));
        // Outside edit mode, swiping is enabled and the swipe layout is set up with the delete
        // button and its listener. In edit mode swiping is turned off so taps only toggle
        // selection.
        if (!item.isEditable()) {
            SwipeLayout swipeLayout = holder.a;
            swipeLayout.setSwipeEnabled(true);
            swipeLayout.a(com.github.weldalio.swipe.m.Right, holder.deleteButton);
            swipeLayout.setShowMode(com.github.weldalio.swipe.q.PullOut);
            swipeLayout.setTag(item);
            holder.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, holder));
        } else {
            holder.a.setSwipeEnabled(false);
        }
        holder.contentLayout.setTag(order);
        holder.contentLayout.setOnClickListener(new ItemContentClickListener(this, item, holder));
        // A long press is wired only for rows outside edit mode, where it starts editing.
        if (!item.isEditable()) {
            holder.contentLayout.setOnLongClickListener(new ItemLongClickListener(this, item));
        }
    }

    /**
     * Replaces the rows and resets the cache to match, so states from earlier loads are dropped.
     * Null or empty data leaves both empty.
     */
    public void setItems(List<OrderItemState> data) {
        items.clear();
        OrderItemCache.clearItems();
        a((SwipeLayout) null);
        if (ListUtils.isNotEmpty(data)) {
            items.addAll(data);
            OrderItemCache.putItems(data);
        }
        notifyDataSetChanged();
    }
    /**
     * The position must be within 0 to getItemCount()-1, because List.get throws otherwise.
     */
    public OrderItemState getItem(int position){
        return items.get(position);
    }

    public boolean isEmpty(){
        return items.isEmpty();
    }

    /**
     * Appends a page of rows and caches them. Null or empty input changes nothing and skips the
     * refresh.
     */
    public void addItems(List<OrderItemState>data){
        if (ListUtils.isNotEmpty(data)){
            items.addAll(data);
            OrderItemCache.putItems(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Applies the flag to every row. Turning editing off clears all checks through
     * OrderItemState.setEditable.
     */
    public void setEditMode(boolean editMode){
        for(OrderItemState itemState : items){
            itemState.setEditable(editMode);
        }
        a((SwipeLayout) null);
        notifyDataSetChanged();
    }

    public void setCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setItemClickListener(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void setEditModeListener(EditModeListener editModeListener){
        this.editModeListener = editModeListener;
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAllChecked(boolean checked){
        if (checked){
            checkAll();
        }else{
            uncheckAll();
        }
    }
    /**
     * Comma-joins the ids of checked rows in list order; for example, checked ids 4 and 11 give
     * "4,11". With nothing checked the result is an empty string, and the trailing comma is
     * trimmed only when something was appended.
     */
    public String getSelectedIds(){
        StringBuilder sb = new StringBuilder();
        for (OrderItemState orderItem : items) {
            if (orderItem.isChecked()) {
                sb.append(orderItem.getOrderId()).append(",");
            }
        }
        if (!StringUtils.isEmpty(sb)) {
            int length = sb.length();
            sb.delete(length - 1, length);
        }
        return sb.toString();
    }
    /**
     * Removes each id from the cache, then removes the returned object from the list.
     * OrderItemState does not override equals, so the match is by identity. An uncached id yields
     * null, and removing null leaves the list unchanged.
     */
    public void removeItems(List<Integer>ids){
        if (ListUtils.isNotEmpty(ids)){
            for(Integer id : ids){
                OrderItemState itemState = OrderItemCache.removeItem(id);
                items.remove(itemState);
            }
            //清除侧拉框状态
            a((SwipeLayout) null);
            notifyDataSetChanged();
        }
    }

    /**
     * Each state is also written back to the cache, which already holds these same objects from
     * setItems or addItems.
     */
    private void checkAll(){
        for (OrderItemState item : items) {
            item.setChecked(true);
            OrderItemCache.putItem(item);
        }
        notifyDataSetChanged();
    }

    private void uncheckAll(){
        for (OrderItemState item : items) {
            item.setChecked(false);
            OrderItemCache.putItem(item);
        }
        notifyDataSetChanged();
    }
}
