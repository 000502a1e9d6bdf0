/*
 * Read-only record of one join of a goods phase: who joined (nick name and icon), how many times,
 * when, and from which address and IP. Only the icon URL can be replaced.
 */
package com.fenberix.yykb.bean.goods;

/**
 * One user's join of a goods phase.
 */
public class GoodsJoinRecord2 {
    private String nickName;
    private String iconUrl;
    private Integer joinCount;
    /**
     * A Long, so a missing time reads as null rather than 0.
     */
    private Long createTime;
    private String address;
    private String ip;

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }

    public String getIp() {
        return ip;
    }
}
