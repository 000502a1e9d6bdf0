/*
 * Handles the rule-query reply for a SignController. It hides the progress dialog, then either
 * reports an error code to the listener or stores the seven rules. When it stores them, it builds
 * the SignDialog with an ItemClickHandler and posts its show to the main thread.
 */
package com.fenberix.yykb.ui.sign;

import android.os.Handler;
import android.os.Looper;

import com.fenberix.yykb.bean.score.SignRule;

import java.util.List;

class SignLoadHandler implements SignLoadCallback{
    final SignController controller;

    SignLoadHandler(SignController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoaded(boolean success, List<SignRule> list) {
        if (controller.progressDialog.isShowing()) {
            controller.progressDialog.dismiss();
        }

        if (success) {
            // Anything other than exactly seven rules is error 4, because the dialog reads indices
            // 0 to 6.
            if (list == null || list.size() != 7) {
                if (controller.listener != null) {
                    // 规则数量不足
                    controller.listener.onError(4);
                }
            } else {
                controller.signList = list;
                controller.dialog = new SignDialog(controller.context, list);
                controller.dialog.setListener(new ItemClickHandler(controller));

                // 在UI线程显示请求成功对话框
                new Handler(Looper.getMainLooper()).post(new ShowDialogRunnable(this));
            }
        } else {
            // A failed query, including a request error, is error 2.
            if (controller.listener != null) {
                // 查询失败
                controller.listener.onError(2);
            }
        }
    }
}
