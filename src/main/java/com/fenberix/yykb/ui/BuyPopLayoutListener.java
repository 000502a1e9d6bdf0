/*
 * Watches global layout to notice the soft keyboard closing. It then normalises the typed quantity
 * and writes it back through setNumberAndHideKeyboard. The keyboard counts as closed when the
 * window root exceeds the activity's root view in height by no more than topOffset.
 */
package com.fenberix.yykb.ui;

import android.view.ViewTreeObserver;

import com.fenberix.yykb.http.core.StringUtils;

class BuyPopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BuyPopActivity activity;

    BuyPopLayoutListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = this.activity.rootView.getRootView().getHeight()
                - this.activity.rootView.getHeight();
        // Runs on every layout pass while closed, so the value is rewritten each time. Only
        // availableCount bounds it here, e.g. available 4 and typed 9 give 4.
        if (heightDiff <= this.activity.topOffset) { // 键盘已关闭
            // 获取当前数量，校验其有效性
            String cntText = this.activity.numberEt.getText().toString().trim();
            if (StringUtils.isEmpty(cntText)) {
                this.activity.setNumberAndHideKeyboard("1");
            } else {
                int count = Integer.parseInt(cntText);
                if (count > this.activity.availableCount) { // 超出可选范围时取上限
                    this.activity.setNumberAndHideKeyboard(this.activity.availableCount + "");
                } else if (count <= 0 && this.activity.availableCount > 0) {
                    // 直接设置为1
                    this.activity.setNumberAndHideKeyboard("1");
                } else {
                    // 回填当前数量
                    this.activity.setNumberAndHideKeyboard(count + "");
                }
            }
        }
    }
}
