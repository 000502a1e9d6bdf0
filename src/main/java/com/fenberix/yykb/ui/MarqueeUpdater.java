/*
 * Builds the line 恭喜 nickname 获得 goods name through Html.fromHtml, with the two fixed words
 * coloured #f03147. It then schedules MarqueeNextRunnable 3000 ms later, so each entry stays at
 * least three seconds before the next is queued.
 */
package com.fenberix.yykb.ui;

import android.text.Html;

import com.fenberix.yykb.bean.home.MarqueeGoodsInfo;

/**
 * 在主线程中更新跑马灯文字，并通过延时回调通知本条结束
 */
class MarqueeUpdater implements Runnable {
    final MarqueeSwitcher marquee;
    final MarqueeGoodsInfo goods;

    MarqueeUpdater(MarqueeSwitcher p1, MarqueeGoodsInfo p2) {
        super();
        this.marquee = p1;
        this.goods = p2;
    }

    @Override
    public void run() {
        this.marquee.switcher.setText(Html.fromHtml(" <" + "font" + " color='#f03147'> 恭喜 </" + "font" + "> "
                + this.goods.getNickName() + " <" + "font" + " color='#f03147'> 获得 </" + "font" + "> "
                + this.goods.getGoodsName()));
        this.marquee.mainHandler.postDelayed(new MarqueeNextRunnable(this), 3000);
    }
}
