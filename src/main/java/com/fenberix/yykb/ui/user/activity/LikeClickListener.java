/*
 * Starts a like on CrowdDetailActivity: it switches the follow icon to the followed image and
 * scales it up, and LikeAnimationListener sends the request when the animation ends.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.fenberix.yykb.R;

class LikeClickListener implements View.OnClickListener {
    final CrowdDetailActivity activity;

    LikeClickListener(CrowdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored once loaded is set, while the detail or its goods is missing, or when
        // the project status is anything but 1.
        if (activity.loaded ||
                (activity.detailResp == null || activity.detailResp.getCrowdFundingGoods() == null ||
                        activity.detailResp.getCrowdFundingGoods().getStatus() != 1)) {
            return;
        }
        activity.followIcon.setImageResource(R.drawable.ic_crowd_followed);
        // Grows the icon from 1x to 1.5x around its own centre over 300 ms.
        Animation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setAnimationListener(new LikeAnimationListener(activity));
        activity.followIcon.startAnimation(animation);
    }
}
