/*
 * Splash screen that decides where to go after launch. onCreate shows the splash ad, initializes
 * the third-party and push SDKs and schedules a 5-second timer. Unless this is the first start, it
 * also logs in with the first saved user, or registers a guest and then logs in. tryProceed,
 * called by the delayed messages, sends first starts and version changes to the guide. While
 * online it waits in 500 ms steps for loginSucceeded before opening the main tab, and otherwise
 * falls back to the login screen.
 */
package com.fenberix.yykb.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.fenberix.thirdsdk.ThirdSdkManager;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.Response.user.RegResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.user.UserInfoStore;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AdOverlayManager;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;
import com.fenberix.yykb.utils.UserDbHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 启动界面，检查登录状态，跳转到相应的页面
 *
 */
public class LaunchActivity extends AppCompatActivity implements TaskCallback {
    /**
     * Counts the 500 ms re-checks in tryProceed. Calls 0 through 13 reschedule and the next one
     * gives up, so the wait lasts at most 5 s + 14 × 0.5 s = 12 s.
     */
    private AtomicInteger retryCount = null;
    /**
     * Together with pendingPassword, holds the credentials of the last submitted login; tryProceed
     * passes them to the main tab for a newly registered guest.
     */
    private String loginUserId = null;
    // 登录密码
    private String pendingPassword;
    /**
     * True only when no saved user was found and a guest is being registered; tryProceed clears it
     * once the credentials have been handed over.
     */
    private boolean needsLogin = false;
    private boolean loginSucceeded = false;// 登录成功，可以进入主界面
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    TaskQueue requestManager;

    /**
     * Set to the app version name in onCreate and compared in tryProceed with savedDeviceId, the
     * version stored at the previous launch.
     */
    private String deviceId;
    private String savedDeviceId;
    private AppPrefs prefs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.launch_activity);
        ViewGroup parnet = (ViewGroup) this.findViewById(R.id.splash_ad_root);
        AdOverlayManager.getInstance().show(this, parnet, new LaunchInitCallback(this));
        prefs = new AppPrefs(getContext());

        ThirdSdkManager.getInstance().init(getApplicationContext());// 初始化第三方SDK
        ThirdSdkManager.getInstance().setActivity(this);// 设置当前Activity
        PushManager.getInstance().initialize(getApplicationContext());

        // The first check happens 5 s after creation, whatever the state of the login requests.
        scheduleSplashTimeout();
        retryCount = new AtomicInteger(0);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);

        deviceId = DeviceInfo.getAppVersionName(getContext());
        savedDeviceId = prefs.getVersion();
        // On a first start no login is attempted; tryProceed then goes straight to the guide.
        if (!prefs.isFirstStart()) {
            checkSavedAccount();// 检查保存的用户是否存在
        }
    }

    /**
     * Created on the main thread with the activity, so every message, whatever its what value,
     * runs tryProceed there.
     */
    private Handler delayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            tryProceed();
            return false;
        }
    });

    private void scheduleSplashTimeout() {
        delayHandler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Only the first stored user is tried; an empty list or a null first entry counts as no user
     * and triggers guest registration.
     */
    private void checkSavedAccount() {
        List<UserBaseInfo> users = UserDbHelper.loadUsers();
        boolean nouser = true;// 没有保存的用户
        if (ListUtils.isNotEmpty(users)) {
            UserBaseInfo temp = users.get(0);
            if (temp != null) {
                nouser = false;
                needsLogin = false;
                login(temp.getUserId(), temp.getPassword());
            }
        }
        if (nouser) {
            needsLogin = true;
            registerGuest();
        }
    }

    private void registerGuest() {
        executor.submit(new LaunchRegisterRunnable(this));
    }

    /**
     * Submits without checking the network; the credentials are kept so onSuccess can store the
     * password.
     */
    private void login(String loginId, String loginPwd) {
        LoginReq req = new LoginReq();
        req.setUserId(loginId);
        req.setPassword(loginPwd);
        loginUserId = loginId;
        pendingPassword = loginPwd;
        requestManager.submit(1001, req);
    }

    final Context getContext() {
        return this;
    }

    /**
     * Returns false only on the offline branch, which still opens the login screen and finishes;
     * every other path returns true.
     */
    final boolean tryProceed() {
        // The saved version is blank, or differs in any way from the current version name, on a
        // fresh install or after an update.
        if (prefs.isFirstStart()
                || StringUtils.isBlank(savedDeviceId)
                || !savedDeviceId.equals(deviceId)) {// 为空或者不相等都表示是最新安装或更新之后第一次进入APP
            prefs.setFirstStart(false);
            prefs.setVersion(deviceId);
            ActivityLauncher.startGuide(this);// 版本变化，加载引导页
            finish();
            return true;
        } else if (NetworkUtils.isNetworkAvailable(getContext())) {// 检测是否有网络
            if (loginSucceeded) {
                // The guest's credentials are handed to the main tab only once, when registration
                // created them; a returning saved user opens the main tab without them.
                if (needsLogin && !StringUtils.isBlank(loginUserId) && !StringUtils.isBlank(pendingPassword)) {
                    // 第一次登录
                    needsLogin = false;
                    UserBaseInfo user = new UserBaseInfo();
                    user.setUserId(loginUserId);
                    user.setPassword(pendingPassword);
                    ActivityLauncher.startMainTabWithUser(this, user);
                    cancelPendingMessages();// 停止计时
                } else {
                    ActivityLauncher.startMainTab(this);
                    cancelPendingMessages();
                }
            } else {
                if (retryCount.getAndIncrement() < 14) {// 再循环一次
                    // Returns without finishing, so the splash stays up for the next check.
                    delayHandler.sendEmptyMessageDelayed(1, 500);
                    return true;
                } else {
                    ToastUtils.showToastResId(this, R.string.connect_timeout);
                    ActivityLauncher.startLogin(this);
                }
            }
            // Reached after either main-tab launch or after the timeout fallback.
            finish();
            return true;
        } else {// 启动首页提示网络错误，再进入登陆页，一切重新来过
            ToastUtils.showToastResId(LaunchActivity.this, R.string.network_error);
            ActivityLauncher.startLogin(this);
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets already queued tasks finish. Removing the pending timer message keeps
        // tryProceed from firing after destruction, and the queue and splash ad are released.
        needsLogin = false;
        if (executor != null) {
            executor.shutdown();
        }
        cancelPendingMessages();// 停止计时
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
        AdOverlayManager.getInstance().release();
    }

    private void cancelPendingMessages() {
        if (delayHandler != null) {
            delayHandler.removeCallbacks(null);
            // Every delayed send uses what = 1, so this drops any pending timer message.
            delayHandler.removeMessages(1);
        }
    }

    @Override
    public Object process(int taskCode, Object... params) throws Exception {
        Object result = null;
        switch (taskCode) {
            case 1000:
                result = new UserHandler().register(params);
                break;
            case 1001:
                result = new UserHandler().login(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int taskCode, Object response) {
        switch (taskCode) {
            case 1000:
                if (response instanceof RegResp) {
                    RegResp resp = (RegResp) response;
                    // A rejected registration is retried by queuing another registration.
                    if (ResultCodes.success.equals(resp.getResult())) {
                        AppConfig.isTestMode = true;
                        loginUserId = resp.getUserId();
                        pendingPassword = resp.getPassword();
                        login(loginUserId, pendingPassword);
                    } else {
                        registerGuest();
                    }
                }
                break;
            case 1001:
                if (response instanceof LoginResp) {
                    LoginResp resp = (LoginResp) response;
                    // Only a successful result sets loginSucceeded; a failed login leaves it
                    // false, so tryProceed keeps waiting until its retries run out and then opens
                    // the login screen.
                    if (ResultCodes.success.equals(resp.getResult())) {
                        UserBaseInfo user = new UserBaseInfo();
                        user.setUserId(resp.getUserId());
                        user.setPassword(pendingPassword);
                        user.setNickName(resp.getUserId());
                        user.setLastLoginTime(System.currentTimeMillis());
                        StatsReporter.getInstance().reportDeviceInfo();//上报设备信息
                        UserInfoStore.saveUserInfo(this, user);
                        TokenManager.getInstance().fetchToken();//获取Token
                        loginSucceeded = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int taskCode, Exception exception) {
    }

}
