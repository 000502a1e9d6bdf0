/*
 * Signs the user in by password or by a QQ, Weibo or WeChat authorisation, all ending in the same
 * login request (task 1001) on a TaskQueue. A successful reply stores a UserBaseInfo built from
 * the reply's user id and the remembered password, then proceedLogin asks TokenManager for a token
 * and leaves the rest to LoginResultListener. A failed reply or network error hides the progress
 * and shows a toast. The third-party listeners call back into thirdLogin and dismissLoading, and
 * onActivityResult forwards every result to all three SDK helpers so whichever started an
 * authorisation can finish it.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenberix.thirdsdk.qq.QQLogin;
import com.fenberix.thirdsdk.wechat.WeChatAuthHelper;
import com.fenberix.thirdsdk.weibo.WeiboLogin;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Sign-in screen. Account and password, and the QQ, Weibo and WeChat authorisations through
 * thirdLogin, go to the login API as task 1001. A successful login saves the user and requests a
 * token; LoginResultListener then opens the main tab. Register and forgot-password start the phone
 * steps with auth type 1 and 3.
 */
public class LoginActivity extends ToolbarActivity implements TaskCallback {

    private EditText userIdEdit;
    private EditText passwordEdit;
    private TaskQueue requestManager;
    /**
     * Saved with the user on success; null for a third-party login.
     */
    private String password;

    private final QQLogin qqLogin = new QQLogin();
    private final WeiboLogin weiboLogin = new WeiboLogin();
    private final WeChatAuthHelper wechatHelper = new WeChatAuthHelper();

    /**
     * Set by LoginStateListener once WeChat has reported its login state.
     */
    boolean thirdLoginStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);

        userIdEdit = (EditText) findViewById(R.id.login_user_et);
        passwordEdit = (EditText) findViewById(R.id.login_pwd_et);
        // Every clickable view routes to onClick below, which switches on the id.
        int[] clickIds = {R.id.login_btn, R.id.login_register_tv, R.id.login_forgot_tv,
                R.id.login_qq_btn, R.id.login_weibo_btn, R.id.login_wechat_btn};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Registered in onCreate, so WeChat's state reports have a listener before any login tap.
        wechatHelper.setLoginCallback(new LoginStateListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                submitLogin();
                break;
            case R.id.login_register_tv:
                ActivityLauncher.startInputPhone(getContext(), 1);
                break;
            case R.id.login_forgot_tv:
                ActivityLauncher.startInputPhone(getContext(), 3);
                break;
            case R.id.login_qq_btn:
                // Unlike Weibo, the QQ and WeChat buttons show no progress here; thirdLogin shows
                // it once it sends the request.
                qqLogin.login(this, new QqLoginListener(this));
                break;
            case R.id.login_weibo_btn:
                // WeiboLoginListener dismisses this on failure.
                showProgress(R.string.login_progress_tip);
                weiboLogin.login(this, new WeiboLoginListener(this));
                break;
            case R.id.login_wechat_btn:
                wechatHelper.login(this, new WechatLoginListener(this));
                break;
        }
    }

    private void submitLogin() {
        String userId = userIdEdit.getText().toString().trim();
        // Kept in the field so onSuccess can save it with the user; trimmed like the account.
        password = passwordEdit.getText().toString().trim();
        // Either field being empty after trimming stops here with a hint and no request.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(password)) {
            ToastUtils.showToastResId(getContext(), R.string.login_input_hint);
            return;
        }
        LoginReq req = new LoginReq();
        req.setUserId(userId);
        req.setPassword(password);
        showProgress(R.string.login_progress_tip);
        requestManager.submit(1001, req);
    }

    /**
     * Logs in with a third-party authorisation: the platform (2 QQ, 3 Weibo, 5 WeChat), its token
     * and the ids the platform gave, sent through the same login task as a password login.
     */
    static void thirdLogin(LoginActivity activity, String userId, int platform, String accessToken,
                           String appId, String openId, String weiboAppId, String uid, String unionId) {
        LoginReq req = new LoginReq();
        req.setUserId(userId);
        req.setPlatform(platform);
        req.setAccessToken(accessToken);
        req.setAppId(appId);
        req.setOpenId(openId);
        req.setWeiboAppId(weiboAppId);
        req.setUid(uid);
        req.setUnionId(unionId);
        // Cleared so a password left from an earlier typed attempt is not saved with a third-party
        // account.
        activity.password = null;
        activity.showProgress(R.string.login_progress_tip);
        // Same task id as the password login, so onSuccess handles both replies alike.
        activity.requestManager.submit(1001, req);
    }

    /**
     * The user is signed in: the token is requested and LoginResultListener takes it from there.
     */
    void proceedLogin() {
        TokenManager.getInstance().requestToken(new LoginResultListener(this));
    }

    void dismissLoading() {
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each helper gets every result, in this order, whatever the request code.
        qqLogin.onActivityResult(requestCode, resultCode, data);
        weiboLogin.onActivityResult(requestCode, resultCode, data);
        wechatHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public Object process(int taskId, Object... params) throws Exception {
        // Any other id yields null, which onSuccess ignores because it checks for a LoginResp.
        return taskId == 1001 ? new UserHandler().login(params) : null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        if (taskId == 1001 && result instanceof LoginResp) {
            LoginResp resp = (LoginResp) result;
            if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                UserBaseInfo user = new UserBaseInfo();
                user.setUserId(resp.getUserId());
                user.setPassword(password);
                // The nickname is set to the user id as well.
                user.setNickName(resp.getUserId());
                user.setLastLoginTime(System.currentTimeMillis());
                // dismissLoading is not called on this path, so the progress stays up while the
                // token is requested.
                UserInfoStore.saveUserInfo(getContext(), user);
                proceedLogin();
            } else {
                dismissLoading();
                ToastUtils.showToast(getContext(), resp.getMsg());
            }
        }
    }

    @Override
    public void onError(int taskId, Exception e) {
        // Any failed task, not only 1001, hides the progress and shows the network error.
        dismissLoading();
        ToastUtils.showToastResId(getContext(), R.string.network_error);
    }
}
