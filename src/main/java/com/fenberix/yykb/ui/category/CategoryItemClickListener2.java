package com.fenberix.yykb.ui.category;

import android.view.View;

/**
 * Forwards a category row click to the adapter's item click listener, if set, passing the row view
 * tagged with its CategoryItem.
 */
class CategoryItemClickListener2 implements View.OnClickListener {
    final CategoryAdapter adapter;

    CategoryItemClickListener2(CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(view);
    }
}
