/*
 * Acts when the like icon's scale animation ends. It marks the activity as loaded, which makes
 * LikeClickListener ignore further taps, then sends the praise request for the current project
 * with PraiseResultCallback.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.animation.Animation;

class LikeAnimationListener implements Animation.AnimationListener {
    final CrowdDetailActivity activity;

    LikeAnimationListener(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set before the null check, so taps stay blocked even when no request is sent.
        activity.loaded = true;
        if (activity.detailResp == null || activity.detailResp.getCrowdFundingGoods() == null) {
            return;
        }
        activity.presenter.requestCrowdPraise(activity.detailResp.getCrowdFundingGoods().getId(),
                new PraiseResultCallback(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
