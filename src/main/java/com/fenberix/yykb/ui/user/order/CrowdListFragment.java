/*
 * Lists crowdfunding goods of one category, loaded page by page through
 * CrowdGoodsHandler.queryCrowdGoodsList and shown in CrowdOrderHolder rows inflated from
 * item_crowd_goods_list. createRequest builds the request from pageIndex and crowdType, and
 * parseList takes the goods list out of the response. Calling setCrowdType switches the category
 * and reloads at once.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.BaseReq;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.CrowdFundingGoods;
import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsListReq;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdGoodsListResp;
import com.fenberix.yykb.http.handler.CrowdGoodsHandler;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.CrowdOrderHolder;

import java.util.List;

/**
 * 众筹商品列表
 */
public class CrowdListFragment extends NetworkListFragment {
    /**
     * Holds the 1-based category sent to the server; it stays at 1 until setCrowdType changes it.
     */
    private int crowdType = 1;

    @Override
    protected List parseList(BaseResp resp) {
        // The cast assumes every response is a QueryCrowdGoodsListResp; any other type throws
        // ClassCastException.
        return extractGoodsList((QueryCrowdGoodsListResp) resp);
    }

    @Override
    protected BaseReq createRequest() {
        return buildRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLazyEnabled(false);
    }

    /**
     * 创建请求类，子类可以覆盖该方法以使用自定义的请求类
     */
    protected QueryCrowdGoodsListReq buildRequest() {
        QueryCrowdGoodsListReq request = new QueryCrowdGoodsListReq();
        // Both fields are read when the request is built, so a category change followed by
        // loadData sends the new type with the current page.
        request.setPage(pageIndex);
        request.setType(crowdType);
        return request;
    }

    @Override
    protected Object queryData(Object... params) throws Exception {
        return new CrowdGoodsHandler().queryCrowdGoodsList(params);
    }

    protected List<CrowdFundingGoods> extractGoodsList(QueryCrowdGoodsListResp resp) {
        return resp.getCrowdFundingGoodsList();
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd_goods_list, parent, false);
        return new CrowdOrderHolder(itemView, getContext());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }

    /**
     * 设置众筹页面的类别，并发起请求刷新列表
     * @param type 类别序号，从0开始
     */
    public void setCrowdType(int type) {
        // Converts the 0-based index to the server's 1-based type, so index 0 becomes 1 and index
        // 2 becomes 3, then reloads the list with loadData.
        this.crowdType = type + 1;
        loadData();
    }

}
