/*
 * Extends BaseResp with a nickname and an icon URL; only nickName has a setter, so it is the one
 * field a caller can replace.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class IndexResp extends BaseResp {
    private String nickName;
    private String iconUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
