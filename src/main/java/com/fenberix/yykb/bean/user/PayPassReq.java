package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * Holds a code, a pay password and an action number on top of BaseReq; all three are write-only
 * and unchecked here.
 */
public class PayPassReq extends BaseReq {
    private String code;
    private String payPassword;
    private Integer action;

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
