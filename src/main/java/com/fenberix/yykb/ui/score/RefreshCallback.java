/*
 * Applies a first-page result. It dismisses the progress dialog, replaces the adapter's records,
 * resets paging, decides whether load-more is allowed, and updates the header and empty view.
 */
package com.fenberix.yykb.ui.score;

import com.fenberix.yykb.bean.score.ScoreRecord;
import com.fenberix.yykb.http.Response.score.QueryUserScoreRecordResp;

import java.util.List;

class RefreshCallback implements ScoreRecordCallback {
    final ScoreActivity activity;

    RefreshCallback(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordResult(boolean success, QueryUserScoreRecordResp resp) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (success) {
            activity.page = 0;
            activity.recyclerView.finishAll();
            List<ScoreRecord> newRecords = resp.getScordRecordList();
            activity.adapter.setRecords(newRecords);
            // Load-more is turned on only when exactly 8 records came back; 7 or 9 records leave
            // it off.
            activity.recyclerView.setEnableLoadmore(newRecords != null && newRecords.size() == 8);
            // Null score or days are replaced by 0 here, because the comparison below and setScore
            // need int values.
            if (resp.getScore() == null) {
                resp.setScore(0);
            }
            if (resp.getRemainDays() == null) {
                resp.setRemainDays(0);
            }
            // The empty view shows only when the score is 0 and there are no records; a score of 5
            // with no records still hides it.
            if (resp.getScore() == 0 && (newRecords == null || newRecords.size() == 0)) {
                activity.showEmptyView();
            } else {
                activity.hideEmptyView();
            }
            activity.headerView.setScore(resp.getScore(), resp.getRemainDays());
        } else {
            // Resetting to -1 makes a later load-more ask for page 0.
            activity.page = -1;
            activity.recyclerView.finishAllFailed();
        }
    }
}
