/*
 * Writes each tick's remaining value, as a plain decimal number, into the second countdown view of
 * the ShelfHolder it was created for.
 */
package com.fenberix.yykb.ui.adapter;

import com.fenberix.yykb.ui.widget.CountDownTickCallback;

class CountDownTickListener implements CountDownTickCallback {

    final RevealAdapter adapter;
    final ShelfHolder holder;

    CountDownTickListener(RevealAdapter adapter, ShelfHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long remaining) {
        holder.countDownView2.setText("" + remaining);
    }
}
