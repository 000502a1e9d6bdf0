/*
 * Receives the rule-query outcome: a success flag and the rule list, which is null after a request
 * error.
 */
package com.fenberix.yykb.ui.sign;

import com.fenberix.yykb.bean.score.SignRule;

import java.util.List;

public interface SignLoadCallback {
    void onLoaded(boolean success, List<SignRule> list);
}
