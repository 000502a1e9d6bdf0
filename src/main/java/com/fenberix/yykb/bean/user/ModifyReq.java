package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * Holds profile changes on top of BaseReq: nickname, icon URL, sex, location, address and
 * signature. All six are write-only and unchecked; a field never set stays null.
 */
public class ModifyReq extends BaseReq {
    private String nickname;
    private String iconUrl;
    /**
     * Integer rather than int, so an unset sex stays null instead of 0.
     */
    private Integer sex;
    private String location;
    private String address;
    private String signature;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
