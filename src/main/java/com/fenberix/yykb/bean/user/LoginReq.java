package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class LoginReq extends BaseReq {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
