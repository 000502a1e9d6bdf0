/*
 * Receives a score query result: the success flag and the response, which is null when the request
 * failed.
 */
package com.fenberix.yykb.ui.score;

import com.fenberix.yykb.http.Response.score.QueryUserScoreResp;

public interface ScoreCallback {
    void onScoreResult(boolean paramBoolean, QueryUserScoreResp paramQueryUserScoreResp);
}
