/*
 * When a countdown finishes, schedules RevealFragment's refresh runnable on its handler to run
 * 2000 ms later.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.adapter.OnCountDownFinishListener;

class ReloadDelayCallback implements OnCountDownFinishListener {
    final RevealFragment owner;

    ReloadDelayCallback(RevealFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFinish() {
        owner.handler.postDelayed(owner.refreshRunnable, 2000L);
    }
}
