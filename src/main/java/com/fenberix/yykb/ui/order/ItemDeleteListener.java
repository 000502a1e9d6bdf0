/*
 * Callback given the state of the row the user asked to delete.
 */
package com.fenberix.yykb.ui.order;

public interface ItemDeleteListener {
    void onDelete(OrderItemState item);
}
