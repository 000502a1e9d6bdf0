/*
 * Profile data on top of BaseResp: nickname, icon URL, Integer sex, location, address and
 * signature, all read-only. It mirrors the fields ModifyReq sets, though here the field is spelled
 * nickName.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class CardResp extends BaseResp {
    private String nickName;
    private String iconUrl;
    private Integer sex;
    private String location;
    private String address;
    private String signature;

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getSignature() {
        return signature;
    }
}
