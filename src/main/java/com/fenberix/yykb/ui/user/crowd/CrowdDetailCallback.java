/*
 * Receives a crowd detail lookup's outcome; detail is null when the request itself failed.
 */
package com.fenberix.yykb.ui.user.crowd;

import com.fenberix.yykb.http.Response.crowd.QueryCrowdProgramDetailResp;

public interface CrowdDetailCallback {

    void onDetailResult(boolean success, QueryCrowdProgramDetailResp detail);

}
