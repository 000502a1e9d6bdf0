/*
 * Verifies the user's phone with a code sent to that number. On creation the dialog shows the
 * masked number and requests a code at once, and a successful send starts a countdown that blocks
 * resending. Pressing next submits the entered code, and a successful check calls onVerified and
 * closes the dialog. Both requests go through a TaskQueue that calls back into process, onSuccess
 * and onError with the request codes 10 and 11. The caller must set the phone and the callback
 * before showing, because onCreate reads the phone straight away.
 */
package com.fenberix.yykb.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.VerificationCodeReq;
import com.fenberix.yykb.http.Response.user.AuthCodeResp;
import com.fenberix.yykb.http.Response.user.VerificationCodeResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class VerifyPhoneDialog extends Dialog implements View.OnClickListener, TaskCallback {

    Button nextButton;
    /**
     * This view, countdownSeconds, handler, countdownTask and callback are package-visible.
     * CountdownRunnable and VerifyPhoneCancelListener read and write them directly.
     */
    TextView authCodeStatusView;

    private EditText authCodeEdit;
    private TextView phoneNumView;

    private String phone;

    /**
     * Counted down by CountdownRunnable. Starting at 121 makes the first tick show 120 seconds,
     * and the runnable sets it back to 121 when the countdown ends.
     */
    int countdownSeconds = 121;
    
    private AppPrefs userHelper = null;

    /**
     * Bound to the main looper, so countdown ticks always update views on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable countdownTask = new CountdownRunnable(this);

    VerifyPhoneCallback callback;

    private TaskQueue requester;

    public VerifyPhoneDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone_layout);
        // A touch outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        
        userHelper = new AppPrefs(this.getContext());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ensureRequester();

        findViewById(R.id.close_iv).setOnClickListener(this);

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(this);
        nextButton.setEnabled( false);

        authCodeEdit = (EditText) findViewById(R.id.auth_code_et);
        phoneNumView = (TextView) findViewById(R.id.phone_num_tv);
        authCodeStatusView = (TextView) findViewById(R.id.auth_code_status_tv);
        authCodeStatusView.setOnClickListener(this);

        authCodeEdit.addTextChangedListener(new AuthCodeWatcher(this));

        if (StringUtils.isEmpty(phone)) {
            // 手机号码为空 关闭 （异常处理）
            dismiss();
        } else {
            phoneNumView.setText(StringUtils.maskPhone(phone));
        }
        
        // cancel listener
        setOnCancelListener(new VerifyPhoneCancelListener(this));

        // send auth code
        sendAuthCode();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // init requester
        ensureRequester();
    }

    /**
     * Creates the queue lazily. onStop discards it, so it is rebuilt in onStart and again before
     * each submit, in case a request arrives while none exists.
     */
    private void ensureRequester() {
        if (requester == null) {
            requester = new TaskQueue();
            requester.init(getContext(), this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Resetting and dropping the queue on stop means a later show or request builds a fresh
        // one bound to this dialog.
        if (null != requester) {
            requester.reset();
            requester = null;
        }

    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCallback(VerifyPhoneCallback callback) {
        this.callback = callback;
    }

    private void sendAuthCode() {
        if (NetworkUtils.isConnected( getContext())) {

            // The send and verify requests share type 3; only the send request carries the user id
            // from AppPrefs.
            AuthCodeReq getCodeReq = new AuthCodeReq();
            getCodeReq.setPhone(phone);
            getCodeReq.setType(3);
            getCodeReq.setUserId(userHelper.getUserId());
            ensureRequester();
           
            // Code 10 is routed through process to UserHandler.authCode; the countdown starts only
            // once onSuccess sees a success result.
            requester.submit(10, getCodeReq);

        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }

        
        
    }

    private void verifyAuthCode(String authCode) {

        // 校验验证码
        if (NetworkUtils.isConnected(getContext())) {

            VerificationCodeReq codeReq = new VerificationCodeReq();
            codeReq.setPhone(phone);
            codeReq.setType(3);
            codeReq.setCode(authCode);
            
            ensureRequester();
            requester.submit(11, codeReq);

        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // dismiss does not fire the cancel listener, so the callback is told here. The
                // back key goes through cancel and VerifyPhoneCancelListener instead, so each path
                // reports exactly once.
                if (null != callback) {
                    callback.onCancelled();
                }

                dismiss();
                break;

            case R.id.next_btn:

                final String authCode = authCodeEdit.getText().toString();
                // An empty code shows the hint as a toast and sends nothing.
                if (StringUtils.isEmpty(authCode)) {
                    ToastUtils.showToastResId(getContext(), R.string.auth_code_hint);
                    return;
                }

                verifyAuthCode( authCode);

                break;

            // Clickable only while no countdown runs, because CountdownRunnable disables the label
            // between ticks.
            case R.id.auth_code_status_tv:
                // 发送验证码
                sendAuthCode();
                break;

        }
    }

    // 请求类型: 10 获取验证码, 11 校验验证码
    @Override
    public Object process(int type, Object... params) throws Exception {

        Object result = null;

        switch (type) {
            case 11:
                result = new UserHandler().verificationCode(params);
                break;

            case 10:
                result = new UserHandler().authCode(params);
                break;
        }

        // An unknown request code returns null, and onSuccess has no case for it either.
        return result;
    }

    @Override
    public void onSuccess(int type, Object result) {
        switch (type) {

            case 11:
                // A result of another type is dropped silently, and a non-success code shows the
                // server message instead of closing the dialog.
                if (result instanceof VerificationCodeResp) {
                    VerificationCodeResp loginResp = (VerificationCodeResp) result;
                    if (ResultCodes.SUCCESS.equals(loginResp.getResult())) {

                        if (null != callback) {
                            callback.onVerified();
                        }
                        dismiss();
                    } else {
                        ToastUtils.showToast(getContext(), loginResp.getMsg());
                    }
                }
                break;

            case 10:
                if (result instanceof AuthCodeResp) {

                    AuthCodeResp getCodeResp = (AuthCodeResp) result;
                    // Example: a successful send posts the countdown at once, so the label reads
                    // "120S" immediately and then drops by one each second.
                    if (ResultCodes.SUCCESS.equals(getCodeResp.getResult())) {

                        // 启动计时器
                        handler.post(countdownTask);
                        
                    } else {
                        ToastUtils.showToast(getContext(), getCodeResp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int type, Exception exception) {
        // Both request codes fail the same way, with the generic network error toast, whatever the
        // exception is.
        ToastUtils.showToastResId(getContext(), R.string.network_error);

    }
}
