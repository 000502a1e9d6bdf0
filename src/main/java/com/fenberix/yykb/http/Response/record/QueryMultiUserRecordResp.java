/*
 * Carries a list of BuyRecord entries from a purchase-record query covering several users, added
 * to the BaseResp fields.
 */
package com.fenberix.yykb.http.Response.record;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.record.BuyRecord;

import java.util.List;

public class QueryMultiUserRecordResp extends BaseResp {
    /**
     * Null until setRecordList runs, so a reply with no list differs from an empty one.
     */
    private List<BuyRecord> recordList;

    public List<BuyRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<BuyRecord> recordList) {
        this.recordList = recordList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserRecordResp{");
        sb.append("recordList=").append(recordList);
        sb.append('}');
        return sb.toString();
    }
}
