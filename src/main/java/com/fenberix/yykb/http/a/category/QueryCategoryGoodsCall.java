/*
 * Pairs QueryCategoryGoodsReq with the API name getCategoryGoods and the response type
 * QueryCategoryGoodsResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.category;

import com.fenberix.yykb.bean.category.QueryCategoryGoodsReq;
import com.fenberix.yykb.http.Response.category.QueryCategoryGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCategoryGoodsCall
        extends BaseRequest<QueryCategoryGoodsReq, QueryCategoryGoodsResp> {

    public QueryCategoryGoodsCall(QueryCategoryGoodsReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal; the Query prefix of the class name becomes get in the API name.
        return "getCategoryGoods";
    }

    @Override
    public Class<QueryCategoryGoodsResp> getResponseClass() {
        return QueryCategoryGoodsResp.class;
    }


}
