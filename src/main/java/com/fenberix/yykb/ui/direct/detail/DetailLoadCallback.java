/*
 * Receives the goods-detail result. On success it stores the goods on the activity, gives the
 * response to the adapter and refreshes the bottom bar, in that order, because updateBottomBar
 * reads the stored goods. On failure it shows a toast and replaces the empty view's "loading" text
 * with a failure message.
 */
package com.fenberix.yykb.ui.direct.detail;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsDetailResp;
import com.fenberix.yykb.ui.direct.DetailCallback;
import com.fenberix.yykb.utils.ToastUtils;

class DetailLoadCallback implements DetailCallback {
    final DirectDetailActivity activity;

    DetailLoadCallback(DirectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailResult(boolean success, QueryDirectGoodsDetailResp response) {
        if (success) {
            activity.goodsInfo = response.getDirectGoods();
            activity.adapter.setData(response);
            activity.updateBottomBar();
        } else {
            ToastUtils.showToastResId(activity, R.string.load_fail);
            activity.emptyView.setText(R.string.load_fail);
        }
    }
}
