/*
 * Binds an IndexReq to the "index" API name and the IndexResp class. BaseRequest turns the stored
 * bean into parameters; this class only supplies the two lookups.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.IndexReq;
import com.fenberix.yykb.http.Response.user.IndexResp;

public class IndexRequest extends BaseRequest<IndexReq, IndexResp> {
    public IndexRequest(IndexReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "index";
    }

    @Override
    public Class<IndexResp> getResponseClass() {
        return IndexResp.class;
    }
}
