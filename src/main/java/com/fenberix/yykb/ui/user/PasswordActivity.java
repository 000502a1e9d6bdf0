/*
 * Collects and confirms a new password, then either registers an account or resets a forgotten
 * password, depending on the "type" intent extra (1 or 2). onNextClick validates the two fields,
 * stores the accepted text in newPassword and sends it down the register or forget path. Requests
 * go to a TaskQueue: process runs the UserHandler call for code 1000, 1001 or 1002, and onSuccess
 * or onError receives the outcome. Registration itself is handed to a RegisterTask on a
 * single-thread executor. A successful registration leads into a login with the returned
 * credentials, and a successful login stores the user and requests a token.
 */
package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.ForgetReq;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.http.Response.user.ForgetResp;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.Response.user.RegResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PasswordActivity extends ToolbarActivity implements TaskCallback {

    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    TaskQueue requestManager;
    String authCode;
    String phone;
    String newPassword;
    /**
     * 1 selects registration and 2 the forgotten-password reset; any other value makes onNextClick
     * submit nothing after validation.
     */
    private int type;
    /**
     * Single worker that runs RegisterTask; it is shut down in onDestroy so it takes no new work
     * once the screen is gone.
     */
    private ExecutorService executor;
    /**
     * Credentials from a successful registration, held across the asynchronous login so the login
     * success branch can fill the stored UserBaseInfo with them.
     */
    private String registeredUserId;
    private String registeredPassword;

    public PasswordActivity() {
        type = 1;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue must exist with this activity as its callback before any submit can happen.
        requestManager = new TaskQueue();
        requestManager.setCallback(this);
        initData();
        // Binds the two password fields that validateInput reads, so this must run before any
        // click.
        onRedPacketClick();
    }

    private void onRedPacketClick() {
        passwordEdit = (EditText) findViewById(R.id.pwd_et);
        passwordAgainEdit = (EditText) findViewById(R.id.pwd_again_et);
    }

    private void initData() {
        if (getIntent() != null) {
            authCode = getIntent().getStringExtra("auth_code");
            phone = getIntent().getStringExtra("phone");
            // A missing extra falls back to 1, so a launch without it registers.
            type = getIntent().getIntExtra("type", 1);
        }
        if (type == 2)
            setTitle(getString(R.string.forgot_pwd_title));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the queue when the screen is destroyed; the null check keeps a second teardown
        // from failing.
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
        if (executor != null)
            executor.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_pwd_layout;
    }

    /**
     * Hides the keyboard only after validation passes, then branches on type.
     */
    public void onNextClick(View v) {
        if (validateInput()) {
            KeyboardUtils.hide(getContext(), passwordAgainEdit);
            if (type == 1) {
                submitRegister();
            } else if (type == 2) {
                submitForget();
            }
        }
    }

    /**
     * Checks in order: both fields non-empty, both 6 to 20 characters, no space,
     * StringUtils.isValidPassword on each, then equality. The first failure shows its own toast
     * and returns false. For example "abc 1234" typed twice passes the length check at 8
     * characters but stops at the space check. newPassword is set only when every check passes.
     */
    private boolean validateInput() {
        boolean flag = false;
        // Trimming means leading and trailing spaces never count toward the length or the space
        // check.
        String pwd = passwordEdit.getText().toString().trim();
        String pwdAgain = passwordAgainEdit.getText().toString().trim();
        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(pwdAgain)) {
            ToastUtils.showToastResId(getContext(), R.string.input_pwd_hint);
        } else {
            int pLen = pwd.length();
            int pLenAgain = pwdAgain.length();
            if (pLen < 6 || pLen > 20 || pLenAgain < 6 || pLenAgain > 20) {
                ToastUtils.showToastResId(getContext(), R.string.security_setting_lpwd_new_error_3);
            } else if (pwd.contains(" ") || pwdAgain.contains(" ")) {
                ToastUtils.showToastResId(getContext(), R.string.yykb_pwd_error_01);
            } else if (!StringUtils.isValidPassword(pwd) || !StringUtils.isValidPassword(pwdAgain)) {
                ToastUtils.showToastResId(getContext(), R.string.yykb_pwd_error_02);
            } else if (!pwdAgain.equals(pwd)) {
                ToastUtils.showToastResId(getContext(), R.string.input_pwd_not_same);
            } else {
                flag = true;
                newPassword = pwd;
            }
        }
        return flag;
    }

    private void submitRegister() {

        // progressDialog comes from the base class; it stays up until onSuccess or onError
        // dismisses it.
        progressDialog.setMessage(getString(R.string.register_progress_tip));
        progressDialog.show();

        // Registration does not go through requestManager; it runs as a RegisterTask on the
        // executor.
        executor.submit(new RegisterTask(this));
    }


    private void submitForget() {
        progressDialog.setMessage(getString(R.string.yykb_commit_progress_tip));
        progressDialog.show();

        ForgetReq req = new ForgetReq();
        req.setCode(authCode);
        req.setPhone(phone);
        req.setNewPass(newPassword);
        // TokenManager.token is read as a static field at the moment of submitting.
        req.setTokenId(TokenManager.token);

        // Code 1002 selects UserHandler.forget in process and the ForgetResp branch in onSuccess.
        requestManager.submit(1002, req);
    }

    private void submitLogin(String userId, String password) {
        progressDialog.setMessage(getString(R.string.login_progress_tip));
        progressDialog.show();

        LoginReq req = new LoginReq();
        req.setUserId(userId);
        req.setPassword(password);

        // Code 1001 routes to UserHandler.login; the dialog shown here is dismissed in the
        // LoginResp branch.
        requestManager.submit(1001, req);
    }

    @Override
    public Object process(int i, Object... objects) throws Exception {
        Object result = null;
        switch (i) {
            case 1000:
                UserHandler handler = new UserHandler();
                result = handler.register(objects);
                break;
            case 1001:
                result = new UserHandler().login(objects);
                break;
            case 1002:
                result = new UserHandler().forget(objects);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int i, Object obj) {
        switch (i) {
            case 1000:
                if (obj instanceof RegResp) {
                    progressDialog.dismiss();
                    RegResp resp = (RegResp) obj;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        AppConfig.isTestMode = true;
                        // 注册成功后自动登录
                        registeredUserId = resp.getUserId();
                        registeredPassword = resp.getPassword();
                        // submitLogin is called only from here, so the two registered fields are
                        // always set before the login branch reads them.
                        submitLogin(registeredUserId, registeredPassword);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1001:
                if (obj instanceof LoginResp) {
                    LoginResp resp = (LoginResp) obj;
                    progressDialog.dismiss();
                    if (ResultCodes.success.equals(resp.getResult())) {
                        UserBaseInfo userInfo = new UserBaseInfo();
                        userInfo.setUserId(resp.getUserId());
                        // The stored password is the one from the registration response, not
                        // newPassword.
                        userInfo.setPassword(registeredPassword);
                        userInfo.setLastLoginTime(System.currentTimeMillis());
                        userInfo.setNickName(registeredUserId);
                        UserInfoStore.saveUserInfo(getContext(), userInfo);
                        // The user info is saved before the token request, and
                        // PasswordResultListener receives the token outcome.
                        TokenManager.getInstance().requestToken(new PasswordResultListener(this));
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                        // A failed login after a successful registration sends the user to the
                        // login screen and closes this one.
                        ActivityLauncher.startLogin(getContext());
                        finish();
                    }
                }
                break;
            case 1002:
                if (obj instanceof ForgetResp) {
                    ForgetResp resp = (ForgetResp) obj;
                    progressDialog.dismiss();
                    if (ResultCodes.success.equals(resp.getResult())) {
                        ToastUtils.showToastResId(getContext(), R.string.forgot_pwd_succ);
                        finish();
                    } else
                        ToastUtils.showToast(getContext(), resp.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int i, Exception e) {
        // Every request code shares this handler: the dialog is dismissed and the same network
        // toast is shown.
        progressDialog.dismiss();
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }

}
