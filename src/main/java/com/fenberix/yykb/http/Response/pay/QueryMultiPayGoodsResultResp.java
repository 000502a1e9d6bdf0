/*
 * Holds the result of querying a multi-goods payment. Beside the BaseResp fields it keeps a list
 * of successful MultiPayGoodsResult entries, a list of failed ones and a count for each. The
 * counts are set apart from the lists, so a count of 3 may sit beside a list of any size, and
 * callers choose which one to trust.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.pay.MultiPayGoodsResult;

import java.util.List;

public class QueryMultiPayGoodsResultResp extends BaseResp {

    private List<MultiPayGoodsResult> successList;
    private List<MultiPayGoodsResult> failList;
    /**
     * Boxed Integers that read null when the reply leaves them out, so unboxing them directly into
     * an int throws NullPointerException.
     */
    private Integer successCount;
    private Integer failCount;

    public List<MultiPayGoodsResult> getSuccessList() {
        return successList;
    }

    public void setSuccessList(List<MultiPayGoodsResult> successList) {
        this.successList = successList;
    }

    public List<MultiPayGoodsResult> getFailList() {
        return failList;
    }

    public void setFailList(List<MultiPayGoodsResult> failList) {
        this.failList = failList;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    @Override
    public String toString() {
        // Prints both lists through their element toString calls, then the two counts.
        final StringBuilder sb = new StringBuilder("QueryMultiPayGoodsResultResp{");
        sb.append("successList=").append(successList);
        sb.append(", failList=").append(failList);
        sb.append(", successCount=").append(successCount);
        sb.append(", failCount=").append(failCount);
        sb.append('}');
        return sb.toString();
    }
}
