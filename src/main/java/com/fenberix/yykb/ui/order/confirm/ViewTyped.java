/*
 * Gives each list item the view type that OrderAdapter uses to choose its row.
 */
package com.fenberix.yykb.ui.order.confirm;

public interface ViewTyped {
    int getViewType();
}
