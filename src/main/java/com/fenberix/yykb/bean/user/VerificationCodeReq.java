/*
 * Holds a phone number, an Integer type and a code on top of BaseReq; all write-only and unchecked
 * here.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class VerificationCodeReq extends BaseReq {
    private String phone;
    private Integer type;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
