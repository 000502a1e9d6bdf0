/*
 * Request carrying a phone number and a numeric type code for an auth code. Both fields start
 * null.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class AuthCodeReq extends BaseReq {
    private String phone;
    private Integer type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
