/*
 * Holds the reply to paying from balance for goods across several transactions. It adds to
 * BaseResp the per-item results, split into a success list and a fail list, and a count for each.
 * The counts are plain fields set on their own, so nothing here keeps successCount equal to the
 * size of successList.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.pay.MultiPayGoodsResult;

import java.util.List;

public class PayMultiTranGoodsForBalanceResp extends BaseResp {

    /**
     * Both lists hold MultiPayGoodsResult entries and stay null until their setters run, so a
     * caller must check for null before looping over them.
     */
    private List<MultiPayGoodsResult> successList;
    private List<MultiPayGoodsResult> failList;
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
        // Each list prints through its own toString, so every result in it appears inline,
        // followed by the two counts.
        final StringBuilder sb = new StringBuilder("PayMultiTranGoodsForBalanceResp{");
        sb.append("successList=").append(successList);
        sb.append(", failList=").append(failList);
        sb.append(", successCount=").append(successCount);
        sb.append(", failCount=").append(failCount);
        sb.append('}');
        return sb.toString();
    }
}
