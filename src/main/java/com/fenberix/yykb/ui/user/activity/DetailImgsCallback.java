/*
 * Handles the project detail response for CrowdDetailImgsActivity. On failure the empty view goes
 * to state 3. On success it goes to state 0, and the response images go to the image adapter along
 * with the goods name.
 */
package com.fenberix.yykb.ui.user.activity;

import com.fenberix.yykb.http.Response.crowd.QueryCrowdProgramDetailResp;
import com.fenberix.yykb.ui.user.crowd.CrowdDetailCallback;

class DetailImgsCallback implements CrowdDetailCallback {
    final CrowdDetailImgsActivity activity;

    DetailImgsCallback(CrowdDetailImgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailResult(boolean success, QueryCrowdProgramDetailResp result) {
        if (!success) {
            activity.emptyView.setState(3);
        } else {
            activity.emptyView.setState(0);
            activity.imageAdapter.setData(result.getImageList(), activity.goodsName);
        }
    }
}
