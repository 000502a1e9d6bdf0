/*
 * Finishes the property load started by showPropertyDialog: it hides the loading indicator, stores
 * the labels in labelList and opens the dialog. On failure labelList becomes null, the dialog
 * opens with no groups, and the next tap fetches the labels again.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;
import com.fenberix.yykb.ui.direct.PropertyCallback;

class GoodsPropertyLoadCallback implements PropertyCallback {
    final CrowdOrderActivity activity;

    GoodsPropertyLoadCallback(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyResult(boolean success, QueryDirectGoodsPropertyResp result) {
        activity.hideProgress();
        if (success) {
            activity.labelList = result.getLabelList();
            activity.showPropertyDialogWith(activity.labelList);
        } else {
            activity.labelList = null;
            activity.showPropertyDialogWith(null);
        }
    }
}
