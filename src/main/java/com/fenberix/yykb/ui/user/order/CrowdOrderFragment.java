/*
 * Paged list of crowd goods the user follows, built on NetworkListFragment. createRequest builds a
 * follow query for the current pageIndex, and queryData runs it through CrowdGoodsHandler when the
 * base class processes request type 1000. parseList then pulls the follow list out of the reply
 * for the base class to clear or append. Each row is a CrowdNoOrderHolder over the
 * item_crowd_follow layout.
 */
package com.fenberix.yykb.ui.user.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.BaseReq;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsFollowReq;
import com.fenberix.yykb.bean.crowd.UserCrowdGoodsFollow;
import com.fenberix.yykb.http.Response.crowd.QueryUserCrowdGoodsFollowResp;
import com.fenberix.yykb.http.handler.CrowdGoodsHandler;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.CrowdNoOrderHolder;

import java.util.List;

public class CrowdOrderFragment extends NetworkListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_crowd_follow, parent, false);

        return new CrowdNoOrderHolder(view, getContext());
    }

    protected QueryUserCrowdGoodsFollowReq buildFollowRequest() {
        QueryUserCrowdGoodsFollowReq queryUserCrowdGoodsFollowReq = new QueryUserCrowdGoodsFollowReq();
        // The base class sets pageIndex to 0 on refresh and increments it on load-more before
        // calling this; it adds the user id and token after this returns.
        queryUserCrowdGoodsFollowReq.setPage(pageIndex);
        return queryUserCrowdGoodsFollowReq;
    }

    @Override
    protected Object queryData(Object... params) throws Exception {
        return new CrowdGoodsHandler().queryUserCrowdGoodsFollow(params);
    }

    protected List<UserCrowdGoodsFollow> extractFollowList(QueryUserCrowdGoodsFollowResp resp) {
        return resp.getFollowList();
    }

    @Override
    protected List parseList(BaseResp resp) {
        // The cast assumes the reply from queryData is a QueryUserCrowdGoodsFollowResp.
        return extractFollowList((QueryUserCrowdGoodsFollowResp) resp);
    }

    @Override
    protected BaseReq createRequest() {
        return buildFollowRequest();
    }

    /**
     * These three overrides only call the base implementations.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }
}
