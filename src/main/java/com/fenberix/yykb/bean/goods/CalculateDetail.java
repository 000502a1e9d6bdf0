/*
 * Plain data holder that pairs a shelf goods id and a calculation time with the id and nickname of
 * the user involved. Every field is a boxed number or a String, so each may be null. StringBuilder
 * prints a null String as the word null, so an unset nickname renders as nickName='null'.
 */
package com.fenberix.yykb.bean.goods;

public class CalculateDetail {
    private Integer shelfGoodsId;
    /**
     * Boxed Long with no unit or conversion applied here, so it is stored and printed exactly as
     * it was set.
     */
    private Long calculateTime;
    private String userId;
    private String nickName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    public Long getCalculateTime() {
        return calculateTime;
    }

    public void setCalculateTime(Long calculateTime) {
        this.calculateTime = calculateTime;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CalculateDetail{");
        sb.append("shelfGoodsId=").append(shelfGoodsId);
        sb.append(", calculateTime=").append(calculateTime);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", nickName='").append(nickName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
