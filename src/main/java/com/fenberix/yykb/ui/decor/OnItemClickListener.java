package com.fenberix.yykb.ui.decor;

/**
 * Callback for a tap on a RecyclerView item.
 *
 */
public interface OnItemClickListener {

    /**
     * The position is the adapter position of the tapped child.
     */
    void onItemClick(int position);
}
