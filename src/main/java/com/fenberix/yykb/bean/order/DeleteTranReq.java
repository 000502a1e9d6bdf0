/*
 * Request carrying its ids as one string; the format of that string is not checked here.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class DeleteTranReq extends BaseReq {
    private String ids;

    public void setIds(String ids) {
        this.ids = ids;
    }
}
