/*
 * Holds, besides what BaseResp carries, a bind flag, a user name and an icon for each of three
 * linked account kinds: Tencent, Weibo and Weixin. Every field is a plain getter and setter pair
 * with no checks, so any value never set reads back as null.
 */
package com.fenberix.yykb.http.Response.third;

import com.fenberix.yykb.bean.BaseResp;

public class QueryOpenUserInfoResp extends BaseResp {

    /** 腾讯身份绑定 */
    private Integer tencentIdBind;
    /** 腾讯用户名 */
    private String tencentUserName;

    /**
     * Icon for the Tencent account, paired with tencentUserName; it is stored and returned exactly
     * as given, with no format check.
     */
    private String tencentUserIcon;
    /** 微博绑定 */
    private Integer weiboIdBind;
    /** 微博用户名 */
    private String weiboUserName;
    /** 头像 */
    private String weiboUserIcon;

    /** 微信绑定 */
    private Integer weixinBind;
    /** 用户名 */
    private String weixinUserName;
    /** 头像 */
    private String weixinUserIcon;

    /**
     * The flag is an Integer rather than an int, so an unset flag comes back as null and callers
     * must check before unboxing.
     */
    public Integer getTencentIdBind() {
        return tencentIdBind;
    }

    public void setTencentIdBind(Integer tencentIdBind) {
        this.tencentIdBind = tencentIdBind;
    }

    public String getTencentUserName() {
        return tencentUserName;
    }

    public void setTencentUserName(String tencentUserName) {
        this.tencentUserName = tencentUserName;
    }

    public String getTencentUserIcon() {
        return tencentUserIcon;
    }

    public void setTencentUserIcon(String tencentUserIcon) {
        this.tencentUserIcon = tencentUserIcon;
    }

    public Integer getWeiboIdBind() {
        return weiboIdBind;
    }

    public void setWeiboIdBind(Integer weiboIdBind) {
        this.weiboIdBind = weiboIdBind;
    }

    public String getWeiboUserName() {
        return weiboUserName;
    }

    public void setWeiboUserName(String weiboUserName) {
        this.weiboUserName = weiboUserName;
    }

    public String getWeiboUserIcon() {
        return weiboUserIcon;
    }

    public void setWeiboUserIcon(String weiboUserIcon) {
        this.weiboUserIcon = weiboUserIcon;
    }

    /**
     * The Weixin flag is named weixinBind, without the Id seen in tencentIdBind and weiboIdBind,
     * so its accessors differ in pattern from the other two.
     */
    public Integer getWeixinBind() {
        return weixinBind;
    }

    public void setWeixinBind(Integer weixinBind) {
        this.weixinBind = weixinBind;
    }

    public String getWeixinUserName() {
        return weixinUserName;
    }

    public void setWeixinUserName(String weixinUserName) {
        this.weixinUserName = weixinUserName;
    }

    public String getWeixinUserIcon() {
        return weixinUserIcon;
    }

    public void setWeixinUserIcon(String weixinUserIcon) {
        this.weixinUserIcon = weixinUserIcon;
    }

}
