/*
 * Collects login inputs on top of BaseReq: an Integer platform, a password and several token and
 * id strings. Each field has only a setter and none is checked or required here, so a caller fills
 * just the ones its login path needs and the rest stay null.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class LoginReq extends BaseReq {
    private Integer platform;
    private String accessToken;
    private String appId;
    private String openId;
    private String weiboAppId;
    private String uid;
    private String unionId;
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setWeiboAppId(String weiboAppId) {
        this.weiboAppId = weiboAppId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
