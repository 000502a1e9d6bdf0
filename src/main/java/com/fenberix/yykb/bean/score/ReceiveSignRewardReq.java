/*
 * Request naming a sign-in reward by its numeric id.
 */
package com.fenberix.yykb.bean.score;

import com.fenberix.yykb.bean.BaseReq;

public class ReceiveSignRewardReq extends BaseReq {
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
