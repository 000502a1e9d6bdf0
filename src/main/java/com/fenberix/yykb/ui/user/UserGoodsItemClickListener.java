package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.ui.user.adapter.OnPrizeClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 列表项点击跳转详情
 */
class UserGoodsItemClickListener implements OnPrizeClickListener {

    final UserGoodsListActivity activity;

    UserGoodsItemClickListener(UserGoodsListActivity activity) {
        this.activity = activity;
    }

    /**
     * Unboxes the shelf goods id and the status, so if either is null it throws before navigating.
     */
    @Override
    public void onItemClick(UserPrize prize) {
        ActivityLauncher.startGoodsDetail(activity.getContext(),
                prize.getShelfGoodsId().intValue(),
                prize.getStatus().intValue()
        );
    }
}
