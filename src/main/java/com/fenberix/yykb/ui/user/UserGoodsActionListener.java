/*
 * Claims the activity's selected prize after phone verification succeeds. Cancelling does nothing.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.goods.VerifyPhoneCallback;

class UserGoodsActionListener implements VerifyPhoneCallback {

    final UserGoodsListActivity activity;

    UserGoodsActionListener(UserGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified() {
        // Only prizes with status 0 are claimed, by calling receivePrize with 1, the prize id and
        // the goods type. A null status throws when it is unboxed.
        if (activity.selectedPrize.getStatus().intValue() == 0) {
            activity.receivePrize(
                    1,
                    activity.selectedPrize.getId(),
                    activity.selectedPrize.getGoodsType()
            );
        }
    }

    @Override
    public void onCancelled() {
        // no-op
    }
}
