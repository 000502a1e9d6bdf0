/*
 * Looks up an order's delivery details and shows them in a dialog. queryDetail builds a request
 * from the order, the user id from the view's helper and the shared token, then submits it under
 * request code 1002. handleData takes the matching reply and, on success, opens an
 * OrderDetailDialog whose confirm button closes it; every failure path shows a toast. setView must
 * be called before queryDetail, and release drops the view and context after closing the dialog.
 */
package com.fenberix.yykb.ui.user.presenter;

import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.GoodsDelivery;
import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.bean.order.QueryTranDetailDivReq;
import com.fenberix.yykb.http.Response.order.QueryTranDetailDivResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.contract.DataProvider;
import com.fenberix.yykb.ui.user.dialog.OrderDetailDialog;
import com.fenberix.yykb.utils.LogUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class OrderDetailPresenter {
    private DataProvider view;
    /**
     * Holds the open detail dialog until dismissDialog clears it.
     */
    private OrderDetailDialog detailDialog;

    private Context context;

    public OrderDetailPresenter(Context context) {
        this.context = context;
    }

    public void setView(DataProvider view) {
        this.view = view;
    }

    /**
     * The dialog is closed before the context it was built with is dropped.
     */
    public void release() {
        dismissDialog();
        view = null;
        context = null;
    }

    public void queryDetail(OrderGoods orderGoods) {
        // Without a network, nothing is submitted and only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(context)) {
            //判断网络
            QueryTranDetailDivReq detailReq = new QueryTranDetailDivReq();
            detailReq.setGoodsId(orderGoods.getGoodsId());
            detailReq.setTransactionId(orderGoods.getTransactionId());
            detailReq.setGoodsType(orderGoods.getGoodsType());
            detailReq.setUserId(view.getHelper().getUserId());
            detailReq.setTokenId(TokenManager.token);

            // Code 1002 ties the reply to handleData and handleError.
            view.getDataSource().submit(1002, detailReq);
        } else {
            ToastUtils.showToastResId(context, R.string.network_error);
        }
    }

    final void dismissDialog() {
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
            detailDialog = null;
        }
    }

    public void handleData(int requestCode, Object respObj) {

        switch (requestCode) {
            case 1002:
                // A reply of another type is ignored without a message.
                if (respObj instanceof QueryTranDetailDivResp) {
                    LogUtils.logDebug("OrderDetail", "doProcessData：" + respObj);
                    QueryTranDetailDivResp resp = (QueryTranDetailDivResp) respObj;
                    // Calling equals on the constant means a null result is treated as a failure.
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        showDetailDialog(resp.getOrderGoodsDelivery());
                    } else {
                        ToastUtils.showToast(context, "查询订单详情失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showDetailDialog(GoodsDelivery goodsDelivery) {
        // A successful reply without delivery data is treated as a failed lookup.
        if (null == goodsDelivery) {
            ToastUtils.showToast(context, "查询订单详情失败");
        } else {
            // The dialog is built only after the data arrives, so each successful reply opens a
            // new one.
            detailDialog = new OrderDetailDialog(context, R.style.dialog);
            detailDialog.setOrder(goodsDelivery);
            detailDialog.setConfirmListener(new OrderDetailDismissListener(this));
            detailDialog.show();
        }
    }

    public void handleError(int requestCode, Exception error) {
        switch (requestCode) {
            case 1002:
                // error.getMessage() is read here, so the error passed in must not be null.
                LogUtils.logDebug("OrderDetail", "doProcessError" + error.getMessage());
                ToastUtils.showToast(context, "查询订单详情失败");
                break;
            default:
                break;
        }
    }
}
