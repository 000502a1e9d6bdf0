/*
 * Wraps the list of SignRule entries from a sign-in rule query, added to the BaseResp fields. The
 * setter keeps the caller's list reference.
 */
package com.fenberix.yykb.http.Response.score;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.score.SignRule;

import java.util.List;

public class QuerySignRuleListResp extends BaseResp {
    /**
     * Null when unset, so callers check it before looping.
     */
    private List<SignRule> signRuleList;

    public List<SignRule> getSignRuleList() {
        return signRuleList;
    }

    public void setSignRuleList(List<SignRule> signRuleList) {
        this.signRuleList = signRuleList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QuerySignRuleListResp{");
        sb.append("signRuleList=").append(signRuleList);
        sb.append('}');
        return sb.toString();
    }
}
