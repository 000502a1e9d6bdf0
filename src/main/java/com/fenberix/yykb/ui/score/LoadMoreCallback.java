/*
 * Handles a load-more result. On failure it stops loading. On an empty page it ends load-more. On
 * a non-empty page it appends the records and advances the page counter that
 * ScoreActivity.onLoadMore reads.
 */
package com.fenberix.yykb.ui.score;

import com.fenberix.yykb.bean.score.ScoreRecord;
import com.fenberix.yykb.http.Response.score.QueryUserScoreRecordResp;

import java.util.List;

class LoadMoreCallback implements ScoreRecordCallback {
    final ScoreActivity activity;

    LoadMoreCallback(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordResult(boolean success, QueryUserScoreRecordResp resp) {
        if (!success) {
            activity.recyclerView.finishAllFailed();
            return;
        }
        List<ScoreRecord> newRecord = resp.getScordRecordList();
        if (newRecord == null || newRecord.size() == 0) {
            activity.recyclerView.finishLoadMore();
            return;
        }
        activity.recyclerView.finishAll();
        activity.adapter.appendRecords(newRecord);
        // The increment comes only after a non-empty page is appended, so page keeps naming the
        // last page loaded: for example, 0 becomes 1 once page 1 arrives.
        activity.page++;
    }
}
