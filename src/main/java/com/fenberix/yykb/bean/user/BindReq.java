/*
 * Extends BaseReq with write-only phone and code fields; nothing in this class reads them back.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class BindReq extends BaseReq {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
