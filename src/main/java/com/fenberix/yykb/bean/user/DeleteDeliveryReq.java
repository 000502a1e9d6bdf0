/*
 * Extends BaseReq with a single write-only Integer id, which stays null until set.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class DeleteDeliveryReq extends BaseReq {
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
