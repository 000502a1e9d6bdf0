/*
 * Extends BaseReq with one write-only cid string, unchecked and null until set.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class GetCidReq extends BaseReq {
    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }
}
