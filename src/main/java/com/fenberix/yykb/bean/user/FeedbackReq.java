/*
 * Extends BaseReq with one write-only content string; nothing here checks its length or null.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class FeedbackReq extends BaseReq {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
