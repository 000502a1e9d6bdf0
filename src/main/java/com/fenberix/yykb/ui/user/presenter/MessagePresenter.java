/*
 * Lets the user leave a message on an order. showMessageDialog opens a text dialog whose listener
 * calls sendMessage with the typed text. sendMessage builds a request from the order, the text,
 * the user id from the view's helper and the shared token, then submits it under request code
 * 1001. handleData and handleError report the outcome for that code as a toast. setMessageView
 * must be called before a message is sent.
 */
package com.fenberix.yykb.ui.user.presenter;

import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.AddTranMessageReq;
import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.http.Response.order.AddTranMessageResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.contract.DataProvider;
import com.fenberix.yykb.ui.user.dialog.LeaveSayDialog;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class MessagePresenter {
    private DataProvider messageView;
    private LeaveSayDialog messageDialog;
    private Context context;

    public MessagePresenter(Context context) {
        this.context = context;
    }

    public void setMessageView(DataProvider messageView) {
        this.messageView = messageView;
    }

    /**
     * The dialog is dismissed first, while the context it was built with is still held;
     * afterwards, the view and context are dropped.
     */
    public void release() {
        dismissDialog();
        messageView = null;
        context = null;
    }

    public void showMessageDialog(OrderGoods orderGoods) {
        // Each call creates a new dialog bound to this order and overwrites any stored reference.
        messageDialog = new LeaveSayDialog(context, R.style.dialog);
        messageDialog.setListener(new MessageInputListener(this, orderGoods));
        messageDialog.show();
    }


    /**
     * Package-private, because it is reached from MessageInputListener with the text the user
     * typed.
     */
    void sendMessage(OrderGoods orderGoods, String leaveSay) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            //判断网络
            AddTranMessageReq addTranMessageReq = new AddTranMessageReq();
            addTranMessageReq.setGoodsId(orderGoods.getGoodsId());
            addTranMessageReq.setTransactionId(orderGoods.getTransactionId());
            addTranMessageReq.setGoodsType(orderGoods.getGoodsType());
            addTranMessageReq.setMessage(leaveSay);
            addTranMessageReq.setUserId(messageView.getHelper().getUserId());
            addTranMessageReq.setTokenId(TokenManager.token);

            // Request code 1001 links the reply to handleData and handleError.
            messageView.getDataSource().submit(1001, addTranMessageReq);
        } else {
            ToastUtils.showToastResId(context, R.string.network_error);
        }
    }

    final void dismissDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    public void handleData(int requestCode, Object respObj) {
        switch (requestCode) {
            case 1001:
                // A reply of another type is ignored; on either outcome the user only sees a
                // toast.
                if (respObj instanceof AddTranMessageResp) {
                    AddTranMessageResp addTranMessageResp = (AddTranMessageResp) respObj;
                    if (ResultCodes.SUCCESS.equals(addTranMessageResp.getResult())) {
                        ToastUtils.showToast(context, "留言成功");
                    } else {
                        ToastUtils.showToast(context, "留言失败");
                    }
                }
                break;
        }
    }

    public void handleError(int requestCode, Exception error) {
        switch (requestCode) {
            case 1001:
                // A transport error shows the same failure toast as a failed result.
                ToastUtils.showToast(context, "留言失败");
                break;
        }
    }
}
