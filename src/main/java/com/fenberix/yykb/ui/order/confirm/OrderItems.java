package com.fenberix.yykb.ui.order.confirm;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the flat row list that OrderAdapter shows.
 */
class OrderItems {

    /**
     * Returns a new, mutable list: every item in order, with the children of an expanded group
     * right after it, where OrderAdapter's insert and remove expect them.
     */
    static List<Object> build(List<Object> items) {
        List<Object> rows = new ArrayList<>();
        for (Object item : items) {
            rows.add(item);
            if (item instanceof Expandable && ((Expandable) item).isExpanded()
                    && ((Expandable) item).getChildren() != null) {
                rows.addAll(((Expandable) item).getChildren());
            }
        }
        return rows;
    }
}
