/*
 * Handles the praise response for the detail screen. Failure shows the already-praised message.
 * Success shows the stored praise count plus one without reloading the detail.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.user.crowd.CrowdPraiseCallback;
import com.fenberix.yykb.utils.ToastUtils;

class PraiseResultCallback implements CrowdPraiseCallback {
    final LikeAnimationListener listener;

    PraiseResultCallback(LikeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPraiseResult(boolean success) {
        if (!success) {
            ToastUtils.showToast(
                    listener.activity, listener.activity.getString(R.string.had_praised));
        } else {
            listener.activity.numText.setText(String.valueOf(
                    listener.activity.detailResp.getCrowdFundingGoods().getPraiseCount() + 1));
        }
    }
}
