/*
 * Three-page intro pager combined with a guest-account flow run through a TaskQueue whose process
 * calls UserHandler, with results arriving in onSuccess or onError. A successful registration
 * turns the returned id and password into the pending credentials and logs in with them at once. A
 * successful login saves the user, reports device info, requests a token, opens the main tab and
 * finishes; a rejected registration or login opens the login screen instead. Background runnables
 * go to a single-thread executor, and the loggingIn flag is checked by autoLoginIfIdle.
 */
package com.fenberix.yykb.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.Response.user.RegResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.user.UserInfoStore;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 默认账号生成和首次进入应用引导页
 *
 */
public class GuideActivity extends AppCompatActivity implements TaskCallback {
    private ViewPager viewPager;
    List<View> pages;
    /**
     * Runs requests by task code and calls back into this activity; onDestroy resets it and sets
     * it to null.
     */
    TaskQueue requestManager;
    /**
     * Credentials of the login in flight; onSuccess stores pendingPassword alongside the user id
     * read from the login response.
     */
    private String pendingUserId = null;
    private String pendingPassword;
    /**
     * Checked by autoLoginIfIdle to skip queuing a registration. It is cleared when a login
     * response arrives, when either request fails, and in onDestroy.
     */
    AtomicBoolean loggingIn = new AtomicBoolean(false);
    /**
     * A single worker, so tasks from prefetchData and autoLoginIfIdle run one after another;
     * shutdownNow in onDestroy attempts to interrupt a running one.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_guide_layout);
        requestManager = new TaskQueue();
        // Task codes: 1000 registers and 1001 logs in. process returns null for any other
        // code.
        requestManager.init(this, this);
        initPages();
    }

    /**
     * Created with the activity but only attached in initPages, after all three pages have been
     * added.
     */
    private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

    private void initPages() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // 将要分页显示的View装入数组中
        pages = new ArrayList<View>(3);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The first two pages share one image layout with different pictures; the third uses its
        // own layout, which holds the guide_start_iv button.
        ImageView page1 = (ImageView) inflater.inflate(R.layout.activity_guide_layout_01, null);
        page1.setImageResource(R.drawable.ic_guide_01);
        pages.add(page1);
        ImageView page2 = (ImageView) inflater.inflate(R.layout.activity_guide_layout_01, null);
        page2.setImageResource(R.drawable.ic_guide_02);
        pages.add(page2);
        View page3 = inflater.inflate(R.layout.activity_guide_layout_02, null);
        page3.findViewById(R.id.guide_start_iv).setOnClickListener(new GuideNextListener(this));
        pages.add(page3);

        // 填充ViewPager的数据适配器
        viewPager.setAdapter(pagerAdapter);
    }

    final void prefetchData() {
        executor.submit(new GuideAutoLoginRunnable(this));
    }

    /**
     * A registration is queued only while no login is marked as running.
     */
    final void autoLoginIfIdle() {
        if (!loggingIn.get()) {
            executor.submit(new GuideRegisterRunnable(this));
        }
    }

    /**
     * Stores the credentials before submitting task 1001 so the success handler can persist the
     * password. Without a network nothing is submitted, and GuideNetworkErrorRunnable is posted to
     * the UI thread instead.
     */
    void login(String loginId, String loginPwd) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            LoginReq req = new LoginReq();
            req.setUserId(loginId);
            req.setPassword(loginPwd);
            pendingUserId = loginId;
            pendingPassword = loginPwd;
            requestManager.submit(1001, req);
        } else {
            runOnUiThread(new GuideNetworkErrorRunnable(this));
        }

    }

    final Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag, stops the worker and releases the queue after reset, leaving
        // requestManager null.
        loggingIn.set(false);
        executor.shutdownNow();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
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
                // Responses of any other type are ignored. On success the generated account
                // becomes the pending credentials and a login follows immediately; otherwise the
                // login screen opens and this screen closes.
                if (response instanceof RegResp) {
                    RegResp resp = (RegResp) response;
                    if (ResultCodes.success.equals(resp.getResult())) {
                        AppConfig.isTestMode = true;
                        pendingUserId = resp.getUserId();
                        pendingPassword = resp.getPassword();
                        login(pendingUserId, pendingPassword);
                    } else {
                        ActivityLauncher.startLogin(getContext());
                        finish();
                    }
                }
                break;
            case 1001:
                if (response instanceof LoginResp) {
                    LoginResp resp = (LoginResp) response;
                    // Cleared before the result is inspected, so both branches end the busy state.
                    loggingIn.set(false);
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // The nickname defaults to the user id, and the stored password is
                        // pendingPassword because only the id is read from the response.
                        UserBaseInfo user = new UserBaseInfo();
                        user.setUserId(resp.getUserId());
                        user.setPassword(pendingPassword);
                        user.setNickName(resp.getUserId());
                        user.setLastLoginTime(System.currentTimeMillis());
                        StatsReporter.getInstance().reportDeviceInfo();// 上报设备信息
                        UserInfoStore.saveUserInfo(this, user);// 保存用户信息
                        TokenManager.getInstance().fetchToken();// 获取Token
                        //跳转主界面
                        ActivityLauncher.startMainTabWithUser(this, user);
                        finish();
                    } else {
                        ActivityLauncher.startLogin(getContext());
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int taskCode, Exception exception) {
        // Both task codes clear the flag and show the error through runOnUiThread, which runs it
        // directly if already on the UI thread; other codes are ignored.
        switch (taskCode) {
            case 1000:
            case 1001:
                loggingIn.set(false);
                runOnUiThread(new GuideErrorRunnable(this));
                break;
        }
    }

}
