/*
 * Handles a buy button press in a goods list: the pressed view's tag must hold a ShelfGoodsInfo,
 * which becomes the activity's selectedGoods, is reported with action 8, and then goes to
 * queryUserBuyCount.
 */
package com.fenberix.yykb.ui;

import android.view.View;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.GoodsBuyListener;

/**
 * 主界面商品列表购买按钮监听器
 */
class MainGoodsBuyClickListener implements GoodsBuyListener {
    final MainActivity activity;

    MainGoodsBuyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsBuyOnClickListener(View view) {
        activity.selectedGoods = (ShelfGoodsInfo) view.getTag();
        StatsReporter.getInstance().reportAction(String.valueOf(activity.selectedGoods.getId()), "8");
        activity.queryUserBuyCount(activity.selectedGoods);
    }
}
