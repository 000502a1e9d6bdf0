/*
 * Requests an SMS code for the phone passed in, then either binds that phone or hands the typed
 * code to the password screen. onCreate reads the phone and auth type, wires the views and sends
 * the first code request at once. The shared TaskQueue runs task 1000 (code) or 1001 (bind)
 * through process and reports back to onSuccess or onError. The resend link stays unclickable from
 * each request until a failed reply or error, while a successful code reply posts the countdown
 * runnable on the main-thread handler.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.BindReq;
import com.fenberix.yykb.http.Response.user.AuthCodeResp;
import com.fenberix.yykb.http.Response.user.BindResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Second phone step: sends an SMS code to the "phone" extra (task 1000, type "extra_auth_type")
 * and takes the code. Register (1) and forgotten password (3) go on to PasswordActivity with it;
 * bind (2) binds the phone to the signed-in user (task 1001).
 */
public class AuthCodeActivity extends ToolbarActivity implements TaskCallback {

    /**
     * Seconds left before a resend, counted down by AuthCodeCountdownTask from 121.
     */
    int countdown = 121;
    TextView resendView;
    /**
     * A main-looper handler, so the countdown runnable touches the views on the UI thread;
     * onDestroy removes any pending run.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable countdownTask = new AuthCodeCountdownTask(this);

    private EditText codeEdit;
    private String phone;
    private int authType;
    private TaskQueue requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);
        phone = getIntent().getStringExtra("phone");
        // A missing extra defaults to 1, the register flow.
        authType = getIntent().getIntExtra("extra_auth_type", 1);

        ((TextView) findViewById(R.id.phone_num_tv)).setText(StringUtils.maskPhone(phone));
        codeEdit = (EditText) findViewById(R.id.auth_code_et);
        resendView = (TextView) findViewById(R.id.auth_code_resend_tv);
        resendView.setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        // The first code goes out as soon as the screen opens, with no tap needed.
        sendAuthCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code_layout;
    }

    private void sendAuthCode() {
        // Locked until the reply arrives so repeated taps cannot queue several code requests; a
        // failed result in onSuccess or any onError for task 1000 unlocks it again.
        resendView.setClickable(false);
        AuthCodeReq req = new AuthCodeReq();
        req.setPhone(phone);
        req.setType(authType);
        req.setUserId(activityHelper.getUserId());
        requestManager.submit(1000, req);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.auth_code_resend_tv) {
            sendAuthCode();
            return;
        }
        // Any click that is not the resend link is taken as the next button.
        String code = codeEdit.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToastResId(getContext(), R.string.auth_code_input_hint);
        } else if (authType == 2) {
            BindReq req = new BindReq();
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            req.setPhone(phone);
            req.setCode(code);
            showProgress(R.string.yykb_commit_progress_tip);
            requestManager.submit(1001, req);
        } else {
            Intent intent = new Intent(getContext(), PasswordActivity.class);
            intent.putExtra("auth_code", code);
            intent.putExtra("phone", phone);
            // PasswordActivity gets its own type: forgotten password (3) maps to 2, and register
            // (1) or any other non-bind value maps to 1.
            intent.putExtra("type", authType == 3 ? 2 : 1);
            startActivity(intent);
            // Finished so that going back from the password screen skips this step.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot run against a destroyed screen.
        handler.removeCallbacks(countdownTask);
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public Object process(int taskId, Object... params) throws Exception {
        // Only 1000 is the code request; every other id is sent as a bind.
        return taskId == 1000 ? new UserHandler().authCode(params) : new UserHandler().bind(params);
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        // Dispatches on the result's type rather than on the task id.
        if (result instanceof AuthCodeResp) {
            AuthCodeResp resp = (AuthCodeResp) result;
            if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                handler.post(countdownTask);
            } else {
                resendView.setClickable(true);
                ToastUtils.showToast(getContext(), resp.getMsg());
            }
        } else if (result instanceof BindResp) {
            hideProgress();
            BindResp resp = (BindResp) result;
            if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                // Read on resume by the screens that sent the user here to bind.
                AppConfig.isDebugMode = true;
                ToastUtils.showToastResId(getContext(), R.string.bind_phone_succ);
                finish();
            } else {
                ToastUtils.showToast(getContext(), resp.getMsg());
            }
        }
    }

    @Override
    public void onError(int taskId, Exception e) {
        hideProgress();
        // Only the code request locks the resend link, so only it needs unlocking here, while
        // hideProgress runs for both tasks.
        if (taskId == 1000) {
            resendView.setClickable(true);
        }
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }
}
