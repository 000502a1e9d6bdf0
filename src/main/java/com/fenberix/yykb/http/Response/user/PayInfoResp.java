/*
 * A page number and a list of RechargeRecord entries on top of BaseResp; both read-only and null
 * when never set.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.user.RechargeRecord;

import java.util.List;

public class PayInfoResp extends BaseResp {
    private Integer page;
    private List<RechargeRecord> payInfos;

    public Integer getPage() {
        return page;
    }

    public List<RechargeRecord> getPayInfos() {
        return payInfos;
    }
}
