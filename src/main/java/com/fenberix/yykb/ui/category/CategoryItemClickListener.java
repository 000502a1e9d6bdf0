/*
 * Opens the detail screen for a tapped category row, reading the CategoryItem from the view tag
 * and passing its id and name to CategoryListActivity.openCategoryDetail.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

import com.fenberix.yykb.bean.category.CategoryItem;

class CategoryItemClickListener implements OnItemClickListener {
    private final CategoryListActivity activity;

    CategoryItemClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view) {
        CategoryItem item = (CategoryItem) view.getTag();
        activity.openCategoryDetail(item.getId(),item.getCategoryName());
    }
}
