/*
 * Confirms receipt of an order. showConfirmDialog asks the user first, and its confirm button
 * calls confirmReceipt. That method builds a request from the order, the user id from the view's
 * helper and the shared token, then submits it under request code 1003. handleData and handleError
 * handle replies for that code: success calls the view's performAction, and failure shows a toast.
 * setOrderView must be called before confirmReceipt, which reads orderView.
 */
package com.fenberix.yykb.ui.user.presenter;

import android.app.AlertDialog;
import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.ConfirmReceiptReq;
import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.http.Response.order.ConfirmReceiptResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.contract.ActionHandler;
import com.fenberix.yykb.utils.LogUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class ConfirmOrderPresenter {

    private Context context;
    private ActionHandler orderView;
    /**
     * Holds the most recently built dialog until dismissDialog clears it.
     */
    private AlertDialog dialog;

    public ConfirmOrderPresenter(Context context) {
        this.context = context;
    }

    public void setOrderView(ActionHandler orderView) {
        this.orderView = orderView;
    }

    public void showConfirmDialog(OrderGoods goods) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("确定", new ConfirmClickListener(this, goods));
        builder.setNegativeButton("取消", new CancelClickListener(this));
        builder.setMessage("亲，货已到手，没有问题？");
        builder.setTitle("确认收货");
        // Each call builds a new dialog and overwrites the stored reference.
        dialog = builder.create();
        dialog.show();
    }


    public void confirmReceipt(OrderGoods orderGoods) {
        // Without a network, nothing is submitted and only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(context)) {
            //判断网络
            ConfirmReceiptReq confirmReceiptReq = new ConfirmReceiptReq();
            confirmReceiptReq.setGoodsId(orderGoods.getGoodsId());
            confirmReceiptReq.setTransactionId(orderGoods.getTransactionId());
            confirmReceiptReq.setGoodsType(orderGoods.getGoodsType());
            confirmReceiptReq.setUserId(orderView.getHelper().getUserId());
            confirmReceiptReq.setTokenId(TokenManager.token);

            // Code 1003 is matched again in handleData and handleError to pick out this reply.
            orderView.getDataSource().submit(1003, confirmReceiptReq);
        } else {
            ToastUtils.showToastResId(context, R.string.network_error);
        }
    }

    final void dismissDialog() {
        // Does nothing when there is no dialog or it is already hidden; the reference is cleared
        // only after an actual dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public void handleData(int requestCode, Object respObj) {

        switch (requestCode) {
            case 1003:
                LogUtils.logDebug("ConfirmOrder", "doProcessData");
                // A reply of any other type is ignored without a message.
                if (respObj instanceof ConfirmReceiptResp) {
                    ConfirmReceiptResp confirmReceiptResp = (ConfirmReceiptResp) respObj;
                    // Calling equals on the constant means a null result counts as a failure
                    // instead of throwing.
                    if (ResultCodes.SUCCESS.equals(confirmReceiptResp.getResult())) {
                        orderView.performAction();
                    } else {
                        ToastUtils.showToast(context, "确认收货失败");
                    }
                }
                break;
        }
    }

    public void handleError(int requestCode, Exception error) {

        switch (requestCode) {
            case 1003:
                LogUtils.logDebug("ConfirmOrder", "doProcessError");
                ToastUtils.showToast(context, "确认收货失败");
                break;
            default:
                break;
        }
    }
}
