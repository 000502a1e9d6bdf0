/*
 * Receives whether a crowd goods praise request succeeded.
 */
package com.fenberix.yykb.ui.user.crowd;

public interface CrowdPraiseCallback {

    void onPraiseResult(boolean success);

}
