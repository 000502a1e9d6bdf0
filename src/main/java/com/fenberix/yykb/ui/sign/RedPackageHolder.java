/*
 * Wraps the red-packet part of a SignItem. init must run after the item's layout is inflated,
 * because setVisible and setAmount use the views it looks up.
 */
package com.fenberix.yykb.ui.sign;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class RedPackageHolder {
    final SignItem item;

    private View redPackageView;       // 红包
    private TextView redPackageText;    // 红包数量(元)

    RedPackageHolder(SignItem item) {
        this.item = item;
    }

    void init() {
        redPackageView = item.findViewById(R.id.container_red_package);
        redPackageText = (TextView) item.findViewById(R.id.tv_red);
    }

    void setVisible(boolean visible) {
        redPackageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The caller has already converted the amount from cents to whole yuan.
     */
    void setAmount(int amount) {
        redPackageText.setText(String.valueOf(amount));
    }
}
