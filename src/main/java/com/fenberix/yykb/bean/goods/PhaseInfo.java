/*
 * Status record for one shelf goods id and goods number, holding a numeric status and a status
 * message. Because the fields are boxed, any of them may be null, and toString prints such a field
 * as null.
 */
package com.fenberix.yykb.bean.goods;

public class PhaseInfo {
    private Integer shelfGoodsId;
    private String goodsNumber;
    private Integer status;
    /**
     * Readable through getStatusMsg only: no setter in this class assigns it, and toString does
     * not print it.
     */
    private String statusMsg;

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PhaseInfo{");
        sb.append("shelfGoodsId=").append(shelfGoodsId);
        sb.append(", goodsNumber='").append(goodsNumber).append('\'');
        sb.append(", status=").append(status);
        sb.append('}');
        return sb.toString();
    }
}
