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
     * Unboxes the shelf goods id, so if it is null it throws before navigating. A prize's status is
     * its claim state; its phase is revealed, so the detail opens with status 3.
     */
    @Override
    public void onItemClick(UserPrize prize) {
        ActivityLauncher.startGoodsDetail(activity.getContext(),
                prize.getShelfGoodsId().intValue(),
                3
        );
    }
}
