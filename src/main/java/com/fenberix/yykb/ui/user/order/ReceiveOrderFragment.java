/*
 * Order list screen of order type 3 whose rows are detail view holders wired to an order detail
 * presenter. The presenter is created in onCreate, bound to the fragment once its view exists, and
 * released in onDestroy. Every request result the fragment sees, including ones the base class
 * handles, is passed on to it. Row taps reach the presenter through the click bridge.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.ui.user.presenter.OrderDetailPresenter;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.NoOrderDetailViewHolder;
import com.fenberix.yykb.utils.AppPrefs;

public class ReceiveOrderFragment extends BaseOrderFragment {

    protected OrderDetailPresenter orderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderPresenter = new OrderDetailPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderPresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderPresenter.release();
    }

    @Override
    protected int getOrderType() {
        return 3;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_order, parent, false);
        NoOrderDetailViewHolder orderHolder = new NoOrderDetailViewHolder(v, getContext());
        setupItemHolder(orderHolder);
        return orderHolder;
    }

    /**
     * Lets the base class set the holder up before adding the bridge that routes detail taps to
     * the presenter.
     */
    protected void setupItemHolder(NoOrderDetailViewHolder orderHolder) {
        super.setupItemHolder(orderHolder);
        orderHolder.setDetailListener(new OrderClickBridge(this));
    }

    /**
     * Code 1002 is tried here only when the base class yields null, so the base class wins for any
     * code it handles.
     */
    @Override
    public Object process(int requestId, Object... txtId) throws Exception {
        Object result = super.process(requestId, txtId);
        if (result == null) {
            switch (requestId) {
                case 1002: {
                    OrderHandler handler = new OrderHandler();
                    result = handler.queryTranDetailDiv(txtId);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The base class handles the result first, then the presenter sees it whatever the code.
     */
    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        orderPresenter.handleData(requestId, result);
    }

    @Override
    public void onError(int requestId, Exception e) {
        // Errors follow the same order: base class first, then the presenter.
        super.onError(requestId, e);
        orderPresenter.handleError(requestId, e);
    }

    @Override
    public TaskQueue getDataSource() {
        return requester;
    }

    @Override
    public AppPrefs getHelper() {
        return dataHelper;
    }

}
