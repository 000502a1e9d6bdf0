/*
 * Handles marquee messages for a Handler. A what of 0 carries a MarqueeGoodsInfo, whose winner
 * nickname and goods name are shown in the overlay view with the fixed phrases colored. Other what
 * values are ignored.
 */
package com.fenberix.yykb.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.bean.home.MarqueeGoodsInfo;

/**
 * 开奖跑马灯回调
 */
class MainWinnerMessageHandler implements Handler.Callback {
    final MainActivity activity;

    MainWinnerMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                MarqueeGoodsInfo marqueeGoodsInfo = (MarqueeGoodsInfo) msg.obj;
                activity.overlayView.reset();
                activity.overlayView.setVisibility(View.VISIBLE);// 显示
                activity.overlayView.setText(Html.fromHtml(" <font color='#f03147'> 恭喜 </font> " + marqueeGoodsInfo.getNickName() + " <font color='#f03147'> 获得 </font> " + marqueeGoodsInfo.getGoodsName()), TextView.BufferType.SPANNABLE);
                break;
            default:
                break;
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this.
        return false;
    }
}
