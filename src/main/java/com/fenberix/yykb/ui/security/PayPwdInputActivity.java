/*
 * Collects a six-digit payment password twice and sends it, with the verification code handed in
 * by the caller, as a PayPassReq under request code 1000. Extras are read once in onCreate;
 * onNextClick validates, checks the network and submits, and process runs UserHandler.payPass for
 * that code. A SUCCESS result sets RESULT_OK and finishes, and any other result shows the server
 * message. Pressing back sets RESULT_CANCELED, so the launching screen can tell the two outcomes
 * apart in onActivityResult.
 */
package com.fenberix.yykb.ui.security;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.PayPassReq;
import com.fenberix.yykb.http.Response.user.PayPassResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class PayPwdInputActivity extends ToolbarActivity implements TaskCallback {

    private EditText payPwdInput;
    private EditText payPwdConfirmInput;

    /**
     * Verification code from the auth_code extra; it stays null when there is no intent or extra,
     * and is sent as it is.
     */
    private String authCode;

    private TaskQueue request;

    /**
     * Comes from the type extra and defaults to 0; values 0 and 1 select the request action.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = new TaskQueue();
        request.setCallback(this);

        readIntentExtras();

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.reset();
            request = null;
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            authCode = getIntent().getStringExtra("auth_code");
            payType = getIntent().getIntExtra("type", 0);
        }
    }

    private void initViews() {
        payPwdInput = (EditText) findViewById(R.id.pay_pwd_et);
        payPwdConfirmInput = (EditText) findViewById(R.id.pay_pwd_2_et);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_input_layout;
    }


    public void onNextClick(View view) {
        if (validateInputs()) {
            submitPayPassword();
        }
    }

    private boolean validateInputs() {
        String payPwd = payPwdInput.getText().toString().trim();
        String payPwd2 = payPwdConfirmInput.getText().toString().trim();

        // Both fields must be non-empty, all digits and exactly 6 characters after trimming; e.g.
        // "12345" or "12a456" fails with pay_pwd_hint_1, while "123456" and "123457" pass here and
        // fail the equality check below.
        if (StringUtils.isEmpty(payPwd) || StringUtils.isEmpty(payPwd2)
                || !StringUtils.isDigits(payPwd) || !StringUtils.isDigits(payPwd2)
                || payPwd.length() != 6 || payPwd2.length() != 6
                ) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.pay_pwd_hint_1));
            return false;
        }

        if (!payPwd2.equals(payPwd)) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_2));
            return false;
        }

        return true;
    }


    private void submitPayPassword() {
        // No progress dialog is used on this screen, so a failed network check only shows the
        // toast.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
            return;
        }

        PayPassReq req = new PayPassReq();
        req.setUserId(activityHelper.getUserId());
        // The password is read again from the field instead of being cached by validateInputs, so
        // the trimmed first field is what gets sent.
        req.setPayPassword(payPwdInput.getText().toString().trim());
        req.setCode(authCode);
        // Type 0 maps to action 0 and type 1 to action 1; for any other type, setAction is never
        // called.
        switch (payType) {
            case 0:
                req.setAction(0);
                break;
            case 1:
                req.setAction(1);
                break;
        }
        req.setTokenId(TokenManager.token);
        request.submit(1000, req);
    }

    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object result = null;
        switch (requestCode) {
            case 1000:
                result = new UserHandler().payPass(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1000:
                if (data instanceof PayPassResp) {
                    PayPassResp resp = (PayPassResp) data;

                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
        // Any failure shows the generic network toast, and the screen stays open for another try.
        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so that it is in place when the activity
        // finishes.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
