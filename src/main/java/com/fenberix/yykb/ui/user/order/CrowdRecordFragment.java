/*
 * Lists the user's crowdfunding support records, loaded page by page through
 * CrowdGoodsHandler.queryUserCrowdGoodsRecord and shown in CrowdOrderViewHolder rows inflated from
 * item_crowd_support. createRequest builds a request carrying only pageIndex, and parseList takes
 * the record list out of the response. The initView, loadInitialData and reloadData overrides only
 * delegate to the base list fragment.
 */
package com.fenberix.yykb.ui.user.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.BaseReq;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.CrowdGoods;
import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsRecordReq;
import com.fenberix.yykb.http.Response.crowd.QueryUserCrowdGoodsRecordResp;
import com.fenberix.yykb.http.handler.CrowdGoodsHandler;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.CrowdOrderViewHolder;

import java.util.List;

/**
 * 我的支持记录
 */
public class CrowdRecordFragment extends NetworkListFragment {
    @Override
    protected List parseList(BaseResp resp) {
        // The cast assumes every response is a QueryUserCrowdGoodsRecordResp; any other type
        // throws ClassCastException.
        return extractRecordList((QueryUserCrowdGoodsRecordResp) resp);
    }

    @Override
    protected BaseReq createRequest() {
        return buildRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }

    /**
     * 创建请求类，子类可以覆盖该方法以使用自定义的请求类
     */
    protected QueryUserCrowdGoodsRecordReq buildRequest() {
        QueryUserCrowdGoodsRecordReq request = new QueryUserCrowdGoodsRecordReq();
        // No type is set here; the request carries only the page number read at build time.
        request.setPage(pageIndex);
        return request;
    }

    @Override
    protected Object queryData(Object... params) throws Exception {
        return new CrowdGoodsHandler().queryUserCrowdGoodsRecord(params);
    }

    protected List<CrowdGoods> extractRecordList(QueryUserCrowdGoodsRecordResp resp) {
        return resp.getRecordList();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd_support, parent, false);
        return new CrowdOrderViewHolder(itemView, getContext());
    }
}
