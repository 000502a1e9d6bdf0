/*
 * Receives a record query result: the success flag and the response, which is null on request
 * errors.
 */
package com.fenberix.yykb.ui.score;

import com.fenberix.yykb.http.Response.score.QueryUserScoreRecordResp;

public interface ScoreRecordCallback {
    void onRecordResult(boolean paramBoolean, QueryUserScoreRecordResp paramQueryUserScoreRecordResp);
}
