/*
 * Request bean for resetting a forgotten password. It carries user id, phone number, verification
 * code, the new password and a token, each bound by @KvField to a key. It extends SerializableBean
 * directly and does no validation: every setter stores its argument as given.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.SerializableBean;

/*  忘记密码请求
 *
 */
public class ForgetReq extends SerializableBean {
    /**
     * 用户id
     */
    @KvField(key = "userId")
    private String userId;
    /**
     * 手机号
     */
    @KvField(key = "phone")
    private String phone;
    /**
     * 验证码
     */
    @KvField(key = "code")
    private String code;
    /**
     * 新密码
     */
    @KvField(key = "newpass")
    private String newpass;
    /**
     * tokenId
     */
    @KvField(key = "tokenId")
    private String tokenId;

    @Override
    public String toString() {
        // The label printed here is newPass, while the field and its key are spelled newpass.
        return "ForgetReq:{" + "userId:" + this.userId + "|" + "phone:" + this.phone
                + "|" + "code:" + this.code + "|" + "newPass:"
                + this.newpass + "|" + "tokenId:" + this.tokenId + "}";
    }

    /**
     * 用户id
     */
    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 手机号
     */
    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 验证码
     */
    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 新密码
     */
    public String getNewPass() {
        // The accessors are named NewPass, but the field and its @KvField key stay lowercase
        // newpass, so renaming the accessors leaves the key unchanged.
        return this.newpass;
    }

    public void setNewPass(String newpass) {
        this.newpass = newpass;
    }

    /**
     * tokenId
     */
    public String getTokenId() {
        return this.tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
