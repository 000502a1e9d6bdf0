/*
 * Lets the user change the login password: onSaveClick validates the current, new and confirmation
 * fields, caches the two passwords, then submits an UpdatePassReq through a TaskQueue under
 * request code 1000. process runs UserHandler.updatePass for that code, and onSuccess or onError
 * close the progress dialog and report the outcome. A successful change shows a toast, opens the
 * login screen and finishes this activity. A failed result shows the server message and leaves the
 * form open, and the queue is reset in onDestroy.
 */
package com.fenberix.yykb.ui.security;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.UpdatePassReq;
import com.fenberix.yykb.http.Response.user.UpdatePassResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 登录密码修改
 */
public class LoginPwdModifyActivity extends ToolbarActivity implements TaskCallback {

    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;

    /**
     * Filled only by validateInputs after every check passes, and read by submitPasswordChange, so
     * onSaveClick must validate before it submits.
     */
    private String currentPassword;
    private String newPassword;

    private TaskQueue request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity is the queue's callback, so results come back through process and
        // onSuccess, keyed by request code 1000.
        request = new TaskQueue();
        request.setCallback(this);

        initViews();
    }

    private void initViews() {
        oldPwdInput = (EditText) findViewById(R.id.old_pwd_et);
        newPwdInput = (EditText) findViewById(R.id.new_pwd_et);
        confirmPwdInput = (EditText) findViewById(R.id.new_pwd_2_et);

        TextView accountTV = (TextView) findViewById(R.id.account_tv);
        accountTV.setText(getString(R.string.security_setting_lpwd_account) + activityHelper.getUserId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd_modify_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.reset();
            request = null;
        }
    }


    public void onSaveClick(View view) {
        if (validateInputs()) {
            submitPasswordChange();
        }
    }


    /**
     * Runs the checks in order and stops at the first failure with its toast: empty current
     * password, empty or out-of-rule new password, empty or out-of-rule confirmation, then a
     * mismatch. Inputs are trimmed first, so surrounding spaces never count toward length.
     */
    private boolean validateInputs() {
        String currPwd = oldPwdInput.getText().toString().trim();
        if (StringUtils.isEmpty(currPwd)) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_cur_hint));
            return false;
        }

        String newPwd = newPwdInput.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_1));
            return false;
        }

        // The new password must pass StringUtils.isPasswordValid and be 6 to 20 characters after
        // trimming; e.g. "abc12" has length 5 and gets the security_setting_lpwd_new_error_3
        // toast.
        int size = newPwd.length();
        if (StringUtils.isPasswordValid(newPwd) && size >= 6
                && size <= 20) {

        } else {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_3));
            return false;
        }

        String newPwd2 = confirmPwdInput.getText().toString().trim();
        if (StringUtils.isEmpty(newPwd2)) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_1));
            return false;
        }
        // The confirmation gets the same rule, so a 21-character confirmation fails here before
        // the equality check.
        size = newPwd2.length();
        if (StringUtils.isPasswordValid(newPwd2) && size >= 6
                && size <= 20) {

        } else {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_3));
            return false;
        }

        // Equality is checked only once both values passed the rule, so a mismatch toast refers to
        // two well-formed passwords.
        if (!newPwd2.equals(newPwd)) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_new_error_2));
            return false;
        }

        currentPassword = currPwd;
        newPassword = newPwd2;

        return true;
    }

    private void submitPasswordChange() {
        // With no network only the toast is shown; the progress dialog has not been opened yet, so
        // nothing needs dismissing.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
            return;
        }

        // The dialog is dismissed in onSuccess, when the data is an UpdatePassResp, or in onError.
        progressDialog.show();
        UpdatePassReq req = new UpdatePassReq();
        req.setUserId(activityHelper.getUserId());
        // The request carries the static token from TokenManager with the user id; the old
        // password goes in setPassword and the new one in setNewPassword.
        req.setTokenId(TokenManager.token);
        req.setPassword(currentPassword);
        req.setNewPassword(newPassword);
        // Code 1000 must match the case labels in process and onSuccess.
        request.submit(1000, req);
    }


    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object result = null;
        switch (requestCode) {
            case 1000:
                result = new UserHandler().updatePass(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1000:
                if (data instanceof UpdatePassResp) {
                    UpdatePassResp resp = (UpdatePassResp) data;

                    progressDialog.dismiss();

                    // Only ResultCodes.SUCCESS counts as success; any other result shows the
                    // server's message from getMsg and keeps the form.
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.security_setting_lpwd_succ));

                        // 返回登录
                        ActivityLauncher.startLogin(getContext());
                        // Finishing after opening login removes this form from the back stack, so
                        // back from the login screen does not return to it.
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
        // Every error, whatever its request code or exception, closes the dialog and shows the
        // same network message.
        progressDialog.dismiss();
        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
    }
}
