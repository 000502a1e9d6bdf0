/*
 * Base list item that reports the goods view type; TitleItem overrides it.
 */
package com.fenberix.yykb.ui.order.confirm;

public class GoodsItem implements ViewTyped {

    @Override
    public int getViewType() {
        return OrderAdapter.TYPE_GOODS;
    }
}
