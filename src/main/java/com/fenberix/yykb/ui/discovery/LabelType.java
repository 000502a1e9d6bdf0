/*
 * Two fixed labels, each pairing a string resource with a background drawable and handing them out
 * through LabelResources.
 */
package com.fenberix.yykb.ui.discovery;

import com.fenberix.yykb.R;

/**
 * 发现页列表的内置标签：热门和新品
 */
public enum LabelType implements LabelResources {
    /**
     * Order matters for ordinal() and values(); adding a label in between shifts the later
     * ordinals.
     */
    Hot(R.string.discovery_label_hot, R.drawable.discovery_label_hot_bg),
    New(R.string.discovery_label_new, R.drawable.discovery_label_new_bg);

    private final int txtResId;
    private final int bgResId;

    LabelType(int txtResId, int bgResId) {
        this.txtResId = txtResId;
        this.bgResId = bgResId;
    }

    @Override
    public int txtResId() {
        return txtResId;
    }

    @Override
    public int bgResId() {
        return bgResId;
    }
}
