/*
 * Each run requests data and reposts itself after 5 * 60000 ms, i.e. five minutes. Once active is
 * false it returns without reposting, ending the chain.
 */
package com.fenberix.yykb.ui;

/**
 * 定时刷新跑马灯数据
 */
class MarqueeRefreshRunnable implements Runnable {
    final MarqueePresenter presenter;

    MarqueeRefreshRunnable(MarqueePresenter p1) {
        super();
        this.presenter = p1;
    }

    @Override
    public void run() {
        if (this.presenter.active) {
            this.presenter.requestGoods();
            this.presenter.mainHandler.postDelayed(this, 5 * 60000);
        }
    }
}
