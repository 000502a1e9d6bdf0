/*
 * Screen for turning the payment password on or off after phone verification. onCreate sends a
 * safe query (code 1001) whose reply stores the phone number and sets the switch from the pay
 * status, and tapping the switch shows or hides the switch content area. Requesting a code sends
 * an AuthCodeReq (code 1000) for that phone, and a successful reply starts CountdownRunnable on
 * the main-looper handler, which shares countdownSeconds, authCodeButton and countdownTask with
 * this class. onNextClick passes the typed code to PayPwdInputActivity for a result, and onDestroy
 * stops the countdown and resets the queue.
 */
package com.fenberix.yykb.ui.security;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.SafeReq;
import com.fenberix.yykb.http.Response.user.AuthCodeResp;
import com.fenberix.yykb.http.Response.user.SafeResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 支付密码开关设置
 */
public class PayPwdSwitchActivity extends ToolbarActivity implements TaskCallback {


    /**
     * Package-visible so that ToggleSwitchListener can read its checked state.
     */
    SwitchCompat switchView;

    private EditText verifyInput;
    /**
     * Package-visible because CountdownRunnable relabels it and enables or disables it on each
     * tick.
     */
    Button authCodeButton;
    Button confirmButton;

    private LinearLayout switchContentRoot;

    /**
     * Null until a successful safe reply; requestAuthCode sends whatever it holds, so a code
     * requested before that reply carries a null phone.
     */
    private String phone;

    private String authCode;

    private TaskQueue request;

    /**
     * Starts at 61 because CountdownRunnable decrements before it displays, so the first tick
     * shows 60S; it goes back to 61 after reaching 0.
     */
    int countdownSeconds = 61;

    /**
     * Bound to the main looper, so the countdown ticks run on the UI thread, where they can change
     * the button.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable countdownTask = new CountdownRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = new TaskQueue();
        request.setCallback(this);

        initViews();
        requestSafeInfo();
    }

    /**
     * The safe query sets the switch from the pay status and gives the phone the code is sent to.
     */
    private void requestSafeInfo() {
        SafeReq req = new SafeReq();
        req.setUserId(activityHelper.getUserId());
        req.setTokenId(TokenManager.token);
        request.submit(1001, req);
    }

    private void initViews() {
        switchView = (SwitchCompat) findViewById(R.id.setting_switch);
        switchView.setOnClickListener(new ToggleSwitchListener(this));

        verifyInput = (EditText) findViewById(R.id.verify_et);
        authCodeButton = (Button) findViewById(R.id.get_auth_code_btn);

        confirmButton = (Button) findViewById(R.id.confirm_btn);

        switchContentRoot = (LinearLayout) findViewById(R.id.switch_content_root);
        setSwitchContentVisible(switchView.isChecked());

        // Confirm starts disabled; text changes in the verify field go to AuthCodeTextWatcher,
        // which receives this activity.
        confirmButton.setEnabled(false);
        verifyInput.addTextChangedListener(new AuthCodeTextWatcher(this));

    }

    void setSwitchContentVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the area's space in the layout, so the surrounding
        // layout keeps its size.
        switchContentRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_switch_layout;
    }


    public void onNextClick(View view) {
        authCode = verifyInput.getText().toString().trim();

        Intent intent = new Intent(getContext(), PayPwdInputActivity.class);
        intent.putExtra("auth_code", authCode);
        intent.putExtra("type", 0);

        // PayPwdInputActivity receives the typed code and type 0; its RESULT_OK or RESULT_CANCELED
        // comes back to onActivityResult with request code 1.
        startActivityForResult(intent, 1);
    }


    public void onGetAuthCode(View view) {
        requestAuthCode();
    }


    private void requestAuthCode() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
            return;
        }

        AuthCodeReq req = new AuthCodeReq();
        req.setPhone(phone);
        req.setUserId(activityHelper.getUserId());
        // Code 1000 is the auth-code request here; 1001 runs the safe query in process.
        request.submit(1000, req);
    }


    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object result = null;
        switch (requestCode) {
            case 1000:
                result = new UserHandler().authCode(params);
                break;
            case 1001:
                result = new UserHandler().safe(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1000:
                if (data instanceof AuthCodeResp) {
                    AuthCodeResp resp = (AuthCodeResp) data;

                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // The button is disabled at once, and the countdown is posted without
                        // delay, so its first tick shows 60S immediately and then repeats every
                        // second.
                        authCodeButton.setEnabled(false);
                        handler.post(countdownTask);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1001:
                if (data instanceof SafeResp) {
                    SafeResp resp = (SafeResp) data;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        phone = resp.getPhone();
                        // Pay status 1 checks the switch, 0 and 2 uncheck it, and any other value
                        // leaves it unchanged.
                        switch (resp.getPayStatus()) {
                            case 0:
                                switchView.setChecked(false);
                                break;
                            case 1:
                                switchView.setChecked(true);
                                break;
                            case 2:
                                switchView.setChecked(false);
                                break;
                        }
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }

                break;
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the pending tick stops CountdownRunnable from touching the button after the
        // activity is destroyed.
        handler.removeCallbacks(countdownTask);
        if (request != null) {
            request.reset();
            request = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass sees the result of PayPwdInputActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
