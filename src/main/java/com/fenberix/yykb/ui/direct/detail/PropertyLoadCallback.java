/*
 * Receives the property-group result for the buy or cart flow. It hides the progress shown by
 * choosePropertyOrLoad, then always opens the property dialog.
 */
package com.fenberix.yykb.ui.direct.detail;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;
import com.fenberix.yykb.ui.direct.PropertyCallback;

class PropertyLoadCallback implements PropertyCallback {
    final DirectDetailActivity activity;
    final boolean refresh;

    PropertyLoadCallback(DirectDetailActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onPropertyResult(boolean success, QueryDirectGoodsPropertyResp response) {
        activity.hideProgress();
        if (success) {
            // Caching the groups on success lets later taps skip the request.
            activity.propertyGroups = response.getLabelList();
            activity.showPropertyDialog(activity.propertyGroups, refresh);
        } else {
            // Clearing the cache on failure makes the next tap try again, while this tap still
            // opens a dialog with no groups.
            activity.propertyGroups = null;
            activity.showPropertyDialog(null, refresh);
        }
    }
}
