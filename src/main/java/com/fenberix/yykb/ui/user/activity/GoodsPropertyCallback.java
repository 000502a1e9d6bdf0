/*
 * Receives the labels requested by CrowdOrderActivity.loadGoodsProperty, stores them in labelList
 * and redraws the attribute text with the current quantity. On failure labelList is cleared, so
 * hasValidProperty treats the goods as having nothing to choose.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;
import com.fenberix.yykb.ui.direct.PropertyCallback;

class GoodsPropertyCallback implements PropertyCallback {
    final CrowdOrderActivity activity;

    GoodsPropertyCallback(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyResult(boolean success, QueryDirectGoodsPropertyResp result) {
        if (success) {
            activity.labelList = result.getLabelList();
            activity.updateAttributeText(activity.labelList, activity.buyCount);
        } else {
            activity.labelList = null;
            activity.updateAttributeText(null, activity.buyCount);
        }
    }
}
