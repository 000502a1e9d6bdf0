/*
 * Goods item shown as a title row through TYPE_TITLE.
 */
package com.fenberix.yykb.ui.order.confirm;

public class TitleItem extends GoodsItem {
    @Override
    public int getViewType() {
        return OrderAdapter.TYPE_TITLE;
    }
}
