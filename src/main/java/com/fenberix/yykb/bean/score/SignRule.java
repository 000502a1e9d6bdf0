/*
 * Plain data holder for one sign-in reward rule. It records the day it belongs to, how the reward
 * is received, whether it has been claimed, a score amount, and a red packet's id, link, name,
 * theme and total face value, plus the day currently due for sign-in. Every field is a nullable
 * Integer or String with a bare getter and setter and no checks, so callers must handle null.
 * toString lists all eleven fields for logging.
 */
package com.fenberix.yykb.bean.score;

/**
 * 签到规则
 */
public class SignRule {
    /**
     * 序号
     */
    private Integer id;
    /**
     * 天数类型
     */
    private Integer dayType;
    /**
     * 领取类型
     */
    private Integer receiveType;
    /**
     * 是否已领取
     */
    private Integer isReceived;
    /**
     * 积分
     */
    private Integer score;
    /**
     * 红包Id
     */
    private Integer redPacketId;
    /**
     * 红包链接
     */
    private String redPacketUrl;
    /**
     * 红包名
     */
    private String redPacketName;
    /**
     * 红包主题
     */
    private String redPacketTheme;
    /**
     * 红包总面值
     */
    private Integer totalPrice;
    /**
     * 当前需要签到的第几天
     */
    private Integer shouldDayType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDayType() {
        return dayType;
    }

    public void setDayType(Integer dayType) {
        this.dayType = dayType;
    }

    public Integer getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Integer receiveType) {
        this.receiveType = receiveType;
    }

    /**
     * The claimed flag is an Integer rather than a boolean; this class gives no meaning to its
     * values, and it may be null.
     */
    public Integer getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(Integer isReceived) {
        this.isReceived = isReceived;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(Integer redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketUrl() {
        return redPacketUrl;
    }

    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public String getRedPacketTheme() {
        return redPacketTheme;
    }

    public void setRedPacketTheme(String redPacketTheme) {
        this.redPacketTheme = redPacketTheme;
    }

    /**
     * totalPrice is an Integer with no unit or range enforced here; it may be null if the rule
     * carries no red packet value.
     */
    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getShouldDayType() {
        return shouldDayType;
    }

    public void setShouldDayType(Integer shouldDayType) {
        this.shouldDayType = shouldDayType;
    }

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes null fields as the text null, so toString never
        // throws on an unset field.
        final StringBuilder sb = new StringBuilder("SignRule{");
        sb.append("id=").append(id);
        sb.append(", dayType=").append(dayType);
        sb.append(", receiveType=").append(receiveType);
        sb.append(", isRecevied=").append(isReceived);
        sb.append(", score=").append(score);
        sb.append(", redPacketId=").append(redPacketId);
        // String fields are wrapped in single quotes so that an empty value shows as '' and stays
        // distinguishable from a missing separator.
        sb.append(", redPacketUrl='").append(redPacketUrl).append('\'');
        sb.append(", redPacketName='").append(redPacketName).append('\'');
        sb.append(", redPacketTheme='").append(redPacketTheme).append('\'');
        sb.append(", totalPrice='").append(totalPrice).append('\'');
        sb.append(", shouldDayType='").append(shouldDayType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
