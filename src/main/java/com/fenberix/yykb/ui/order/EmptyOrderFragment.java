/*
 * Shows an empty-order screen with a button back to the main tab and a horizontal list of
 * recommended goods. The goods live in recommendGoods, which is saved to and restored from the
 * instance state, shown through RecommendAdapter once the activity is created, and then refreshed
 * by a hot-recommendation request. The request goes from requestRecommendGoods through
 * requester.submit to process, which calls ShoppingCartHandler, and the reply arrives in
 * onSuccess. ShelfGoodsClickListener reads recommendGoods by position, so the list must hold the
 * same goods, in the same order, as the adapter.
 */
package com.fenberix.yykb.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.weldalio.extrecyclerview.FLinearLayoutManager;
import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.cart.QueryHotRecommendGoodsReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.Response.cart.QueryHotRecommendGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.adapter.RecommendAdapter;
import com.fenberix.yykb.ui.cartpage.BaseNetFragment;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 空的订单列表
 */

public class EmptyOrderFragment extends BaseNetFragment {
    /**
     * Request id sent to requester.execute and matched in process and onSuccess. It must
     * differ from ids the base class uses, since unknown ids fall through to super.
     */
    private static final int REQ_QUERY_HOT_RECOMMEND_GOODS = 1000;

    /**
     * Package-private so ShelfGoodsClickListener can map a click position to a goods item; it
     * starts empty and is replaced only by a restored list.
     */
    ArrayList<ShelfGoodsInfo> recommendGoods = new ArrayList<>();

    private RecyclerView recyclerView;

    /**
     * Created in onActivityCreated rather than with the views, so onSuccess relies on the request
     * being sent only after it exists.
     */
    private RecommendAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On re-creation the list saved under key_data_recommend replaces the empty default before
        // the views are built.
        if (savedInstanceState != null) {
            recommendGoods = savedInstanceState.getParcelableArrayList("key_data_recommend");
        }
        View view = inflater.inflate(R.layout.fragment_order_empty_layout, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View convertView) {
        convertView.findViewById(R.id.cart_go_to_buy_btn).setOnClickListener(this);

        recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new FLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Item clicks are routed to ShelfGoodsClickListener, which looks up the goods by position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new ShelfGoodsClickListener(this)));
        recyclerView.addOnScrollListener(new RecommendScrollListener(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new RecommendAdapter(getContext());
        // recyclerView is set in initViews from onCreateView, which runs before this callback, so
        // it is not null here.
        recyclerView.setAdapter(adapter);
        // Restored goods are shown at once, so the screen is not blank while the fresh request is
        // in flight.
        if (ListUtils.isNotEmpty(recommendGoods)) {
            adapter.setGoods(recommendGoods);
        }
        requestRecommendGoods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same list object that onSuccess fills, so the last shown recommendations
        // survive re-creation.
        outState.putParcelableArrayList("key_data_recommend", recommendGoods);
    }

    private void requestRecommendGoods() {
        // Without a network only a toast is shown; restored goods, if any, stay on screen.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            QueryHotRecommendGoodsReq request = new QueryHotRecommendGoodsReq();
            request.setUserId(UserSession.getUserId());
            request.setTokenId(TokenManager.token);
            requester.submit(REQ_QUERY_HOT_RECOMMEND_GOODS, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * Turns the submitted arguments for the recommendation request into a response through
     * ShoppingCartHandler.
     */
    @Override
    public Object process(int requestId, Object... arguments) throws Exception {
        Object ret = null;
        switch (requestId) {
            case REQ_QUERY_HOT_RECOMMEND_GOODS:
                ret = new ShoppingCartHandler().queryHotRecommendGoods(arguments);
                break;
            default:
                ret = super.process(requestId, arguments);
                break;
        }
        return ret;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case REQ_QUERY_HOT_RECOMMEND_GOODS:
                if (result instanceof QueryHotRecommendGoodsResp) {
                    QueryHotRecommendGoodsResp resp = (QueryHotRecommendGoodsResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // An empty or missing list keeps the current goods, so a successful but
                        // empty reply does not wipe restored items.
                        if (ListUtils.isNotEmpty(resp.getGoodsInfoList())) {
                            // Clearing and refilling keeps recommendGoods in the same order as the
                            // adapter's goods, so click positions still match.
                            recommendGoods.clear();
                            recommendGoods.addAll(resp.getGoodsInfoList());
                            adapter.setGoods(resp.getGoodsInfoList());
                        }
                    } else {
                        // A non-success result shows the server message and leaves the goods
                        // unchanged.
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cart_go_to_buy_btn:
                // Opens the main screen at tab 0 and finishes the current activity, so going back
                // does not return here.
                ActivityLauncher.startMainTabAtIndex(getContext(), 0);
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
