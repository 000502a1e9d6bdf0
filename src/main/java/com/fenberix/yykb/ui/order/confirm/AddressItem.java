/*
 * Model for the address row, shown by the adapter as TYPE_ADDRESS. It carries the text to show and
 * whether extra line spacing is applied; the adapter reads the spacing through getLineSpacing when
 * it binds the row.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.content.Context;

import com.fenberix.yykb.utils.DensityUtils;

/**
 * 地址Item的显示
 */

public class AddressItem implements ViewTyped {
    private CharSequence text;
    /**
     * Defaults to true, so the one-argument constructor gives no spacing.
     */
    private boolean noSpacing = true;

    public AddressItem(CharSequence text) {
        this.text = text;
    }

    /**
     * 默认为地址，不需要间距
     *
     * @param text
     * @param isGoods 传 true 则不需要间距
     */
    public AddressItem(CharSequence text, boolean isGoods) {
        this.text = text;
        this.noSpacing = isGoods;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setNoSpacing(boolean noSpacing) {
        this.noSpacing = noSpacing;
    }

    @Override
    public int getViewType() {
        return OrderAdapter.TYPE_ADDRESS;
    }

    /**
     * Returns 0 when noSpacing is set, otherwise 3dp converted to pixels for this context; the
     * adapter applies it as extra line spacing.
     */
    public float getLineSpacing(Context context) {
        float lineSpacing;
        if (noSpacing)
            lineSpacing = 0;

        else
            lineSpacing = DensityUtils.dpToPx(context, 3.0F);

        return lineSpacing;
    }
}
