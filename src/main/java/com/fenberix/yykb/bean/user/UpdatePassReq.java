/*
 * Holds the current password and the new one on top of BaseReq; both are write-only, and nothing
 * here compares them.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class UpdatePassReq extends BaseReq {
    private String password;
    private String newPassword;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
