/*
 * Header row of a collapsible goods group that shows a count and an arrow and keeps its own
 * expanded flag. On click it switches state and reports its adapter position to an
 * OnExpandListener, which the adapter uses to insert or remove the child rows. The adapter resets
 * the flag from the group's state on each bind, so a reused holder starts in step with its data.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class ExpandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView countText;
    ImageView arrowIcon;
    private boolean expanded = false;
    private OnExpandListener expandListener;

    public ExpandViewHolder(View itemView) {
        super(itemView);

        expanded = false;
        countText = (TextView) itemView.findViewById(R.id.order_parent_cnt_tv);
        arrowIcon = (ImageView) itemView.findViewById(R.id.order_goods_cnt_iv);
    }

    @Override
    public void onClick(View view) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChildrenVisible(boolean visible) {
    }

    public void bindClickListener() {
        itemView.setOnClickListener(this);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Sets the up arrow before calling the listener, which receives getAdapterPosition as it is at
     * click time.
     */
    protected void expand() {
        setExpanded(true);
        setChildrenVisible(false);
        arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        if (expandListener != null)
            expandListener.onItemExpand(getAdapterPosition());
    }

    protected void collapse() {
        setExpanded(false);
        setChildrenVisible(true);
        arrowIcon.setImageResource(R.drawable.ic_arrow_down);
        if (expandListener != null)
            expandListener.onItemCollapse(getAdapterPosition());
    }
}
