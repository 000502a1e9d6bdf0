/*
 * Goods group row that the adapter expands by inserting its children directly after it in the
 * list.
 */
package com.fenberix.yykb.ui.order.confirm;

import java.util.ArrayList;
import java.util.List;

/**
 * 可折叠的商品信息组
 */

public class ExpandableGoodsGroup implements Expandable<GoodsItem>, ViewTyped {
    private List<GoodsItem> children;
    private boolean expanded = false;

    @Override
    public int getViewType() {
        return OrderAdapter.TYPE_EXPANDABLE_GROUP;
    }

    @Override
    public List<GoodsItem> getChildren() {
        return children;
    }

    /**
     * Copies the given list into a list this group owns, created on the first call, so later
     * changes to the argument do not reach the group.
     */
    public void setChildren(List<GoodsItem> list) {
        if (this.children == null)
            this.children = new ArrayList<>();
        this.children.clear();
        this.children.addAll(list);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getChildCount() {
        // Returns one less than the number of children, so three children give 2; a null or empty
        // list gives 0.
        if (children != null && !children.isEmpty()) {
            // 需要显示子item数量
            return children.size() - 1;
        } else {
            return 0;
        }
    }
}
