/*
 * Holds the state the sign flow shares. load dismisses leftovers from a previous run, optionally
 * shows a loading dialog and queries the rules. SignLoadHandler then fills signList and dialog,
 * and ItemClickHandler and ReceiveResultHandler use receiving and the progress dialog during a
 * claim. release dismisses both dialogs and detaches the request callbacks and the listener.
 */
package com.fenberix.yykb.ui.sign;

import android.app.ProgressDialog;
import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;

import java.util.List;

/**
 * 签到管理，该类是签到功能的总控制类
 * <p>
 * 通过{@link #load(SignListener, boolean)}方法进行一次请求、并提示用户进度状态
 * <p>
 * 并且不同步。使用完后需要调用{@link #release()}方法
 */
public class SignController {
    public SignController(Context context) {
        request = new SignRequest(context);
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    public void load(SignListener listener, boolean showProgress) {
        // Dismisses any dialogs left from an earlier load before starting a new one.
        release();

        if (showProgress) {
            progressDialog.setMessage(context.getString(R.string.sign_info_loading));
            progressDialog.show();
        }

        this.listener = listener;
        request.queryRules(new SignLoadHandler(this));
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        request.reset();
        listener = null;
    }

    SignListener listener;
    SignRequest request;

    Context context;
    ProgressDialog progressDialog;

    SignDialog dialog;
    List<SignRule> signList;
    /**
     * True while a claim request is in flight; it blocks further cell taps.
     */
    boolean receiving;
}
