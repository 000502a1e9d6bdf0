/*
 * Request carrying only a channel id, which is null until setChannelId is called.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class QuerySmsConfigReq extends BaseReq {
    private String channelId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
