/*
 * Shows a paged list of the user's orders of one type, loaded through
 * OrderHandler.queryUserAlreadyGoodsTran and bound to NoOrderViewHolder rows. The base list
 * fragment calls createRequest, which builds a request from the current pageIndex and
 * getOrderType, then runs queryData and hands the response to parseList to get the detail list.
 * Tapping a row goes through OrderMessageListener to messagePresenter. Request code 1001 runs
 * addTranMessage in process, and every result and error is forwarded to the presenter. The
 * presenter is created in onCreate, given this fragment as its view in onViewCreated and released
 * in onDestroy.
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
import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.bean.order.QueryUserAlreadyGoodsTranReq;
import com.fenberix.yykb.http.Response.order.QueryUserAlreadyGoodsTranResp;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.ui.user.activity.OnResultListener;
import com.fenberix.yykb.ui.user.contract.DataProvider;
import com.fenberix.yykb.ui.user.presenter.MessagePresenter;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.NoOrderViewHolder;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.LogUtils;

import java.util.List;

public class BaseOrderFragment extends NetworkListFragment implements DataProvider {
    MessagePresenter messagePresenter;

    @Override
    protected List parseList(BaseResp resp) {
        // The cast assumes every response reaching here is a QueryUserAlreadyGoodsTranResp; any
        // other type throws ClassCastException.
        return extractOrderList((QueryUserAlreadyGoodsTranResp) resp);
    }

    @Override
    protected BaseReq createRequest() {
        return buildRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReadyToLoad(true);
        OnResultListener resultListener;
        // The host activity must implement OnResultListener, or this cast throws
        // ClassCastException; the page reports false to it on creation and again each time it
        // becomes visible to the user.
        resultListener = (OnResultListener) getActivity();
        resultListener.onResult(false);

        messagePresenter = new MessagePresenter(getContext());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messagePresenter.setMessageView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messagePresenter.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }


    /**
     * 创建请求类，子类可以覆盖该方法以使用自定义的请求类
     */
    protected QueryUserAlreadyGoodsTranReq buildRequest() {
        QueryUserAlreadyGoodsTranReq request = new QueryUserAlreadyGoodsTranReq();
        // pageIndex is read when the request is built, so each load sends whatever page the base
        // list has set at that moment.
        request.setPage(pageIndex);
        request.setType(getOrderType());
        return request;
    }

    /**
     * 获取订单类型，由子类指定
     */
    protected int getOrderType() {
        // Type 1 is the default; subclasses override it, as NoReceiveOrderFragment does with 2, to
        // ask the same queryUserAlreadyGoodsTran call for another order list.
        return 1;
    }

    @Override
    protected Object queryData(Object... params) throws Exception {
        return new OrderHandler().queryUserAlreadyGoodsTran(params);
    }

    protected List<OrderGoods> extractOrderList(QueryUserAlreadyGoodsTranResp resp) {
        // The response's list is returned as is, and parseList passes it straight to the base
        // list.
        return resp.getDetailList();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        OnResultListener resultListener;
        if (isVisibleToUser) {
            resultListener = (OnResultListener) getActivity();
            resultListener.onResult(false);
        }
        LogUtils.logDebug("NoSendOrderFragment", "NoSendOrderFragment");
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_send_order, parent, false);
        NoOrderViewHolder holder = new NoOrderViewHolder(itemView, getContext());
        // setupItemHolder is where row listeners are attached; NoReceiveOrderFragment adds an
        // overload for its own holder that calls this version first.
        setupItemHolder(holder);
        return holder;
    }

    protected void setupItemHolder(NoOrderViewHolder holder) {
        // Each row gets its own listener that sends the clicked OrderGoods to
        // messagePresenter.showMessageDialog.
        holder.setListener(new OrderMessageListener(this));
    }

    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        // The parent's codes take precedence: a code is checked here only when super.process
        // returns null, and an unknown code returns null so a subclass can handle it in turn.
        Object response = super.process(requestCode, params);
        if (response != null) {
            return response;
        }
        switch (requestCode) {
            case 1001:
                response = new OrderHandler().addTranMessage(params);
                break;
            default:
                response = null;
                break;
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Every result reaches the presenter after the base list has handled it, whatever its
        // request code, including list loads.
        messagePresenter.handleData(requestCode, result);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        super.onError(requestCode, exception);
        messagePresenter.handleError(requestCode, exception);
    }

    @Override
    public TaskQueue getDataSource() {
        // These two getters expose the base class's requester queue and dataHelper through
        // DataProvider.
        return requester;
    }

    @Override
    public AppPrefs getHelper() {
        return dataHelper;
    }
}
