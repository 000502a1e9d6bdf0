/*
 * Item whose child items can be shown or hidden below it.
 */
package com.fenberix.yykb.ui.order.confirm;

import java.util.List;

/**
 * 可折叠View的item
 */

public interface Expandable<T> {
    List<T> getChildren();
    void setExpanded(boolean expanded);
    boolean isExpanded();
}
