/*
 * Shows orders of type 2 through the ReceiveOrderFragment flow, with rows that also get a confirm
 * listener. Confirming goes through ReceiveConfirmListener to presenter, which is created in
 * onCreate and bound to this fragment in onViewCreated. process runs confirmReceipt for request
 * code 1003 when the parent returns null, and every result and error also reaches presenter.
 * performAction, the ActionHandler callback, reloads the list.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.ui.user.contract.ActionHandler;
import com.fenberix.yykb.ui.user.presenter.ConfirmOrderPresenter;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.NoOrderConfirmViewHolder;

public class NoReceiveOrderFragment extends ReceiveOrderFragment implements ActionHandler {
    ConfirmOrderPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ConfirmOrderPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setOrderView(this);
    }

    @Override
    protected int getOrderType() {
        // Overrides the parent's type, so list requests that read getOrderType ask for type 2.
        return 2;
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_receive_order, parent, false);
        NoOrderConfirmViewHolder viewHolder = new NoOrderConfirmViewHolder(itemView, getContext());
        setupItemHolder(viewHolder);
        return viewHolder;
    }

    protected void setupItemHolder(NoOrderConfirmViewHolder itemHolder) {
        // The parent's setup runs first, and the confirm listener is added after it.
        super.setupItemHolder(itemHolder);
        itemHolder.setConfirmListener(new ReceiveConfirmListener(this));
    }

    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object response = super.process(requestCode, params);
        if (response != null) {
            return response;
        }
        switch (requestCode) {
            // Here code 1003 means confirm receipt; it is reached only if no parent returned a
            // result for 1003 first.
            case 1003:
                response = new OrderHandler().confirmReceipt(params);
                break;
            default:
                response = null;
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        presenter.handleData(requestCode, result);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        super.onError(requestCode, exception);
        presenter.handleError(requestCode, exception);
    }

    @Override
    public void performAction() {
        loadData();
    }

}
