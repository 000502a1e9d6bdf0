/*
 * Wraps the list of PayConfigItem entries from a payment-config query, beside the BaseResp fields.
 * The setter stores the caller's list reference and the getter returns that same reference, so
 * changes made through either one show up here.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.pay.PayConfigItem;

import java.util.List;

public class QueryPayInfoConfigResp extends BaseResp {

    private List<PayConfigItem> configList;

    public List<PayConfigItem> getConfigList() {
        return configList;
    }

    public void setConfigList(List<PayConfigItem> configList) {
        this.configList = configList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryPayInfoConfigResp{");
        sb.append("configList=").append(configList);
        sb.append('}');
        return sb.toString();
    }
}
