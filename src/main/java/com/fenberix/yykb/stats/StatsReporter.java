/*
 * Collects user-action and device reports and hands them to a TaskQueue, for which this class is
 * also the callback. Each report is submitted with an op code, and process maps 1 to
 * LogHandler.reportAction and 2 to LogHandler.reportAuth. init must run before reportAction or
 * reportDeviceInfo, since both read context, userStore and the queue that init creates. Success
 * and error callbacks are ignored.
 */
package com.fenberix.yykb.stats;

import android.content.Context;

import com.fenberix.yykb.bean.log.ActionReq;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.LogHandler;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.NetworkUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据记录，上报器
 */
public class StatsReporter implements TaskCallback {

    private static StatsReporter instance = null;
    Context context;
    AppPrefs userStore;
    TaskQueue reporter;

    private StatsReporter() {
    }

    /**
     * Lazily creates the singleton, locking only while it is still null.
     */
    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    public void init(Context applicationContext) {
        instance.context = applicationContext;
        instance.userStore = new AppPrefs(context);
        instance.reporter = new TaskQueue();
        instance.reporter.init(context, this);
    }

    public void reportAction(final String clickId, final String clickType, final Integer stateTime) {
        // Without a network connection the action is dropped, not queued.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        ActionReq actionReq = new ActionReq();
        actionReq.setAppId(DeviceInfo.getAppId());
        actionReq.setChannelId(DeviceInfo.getChannelId(context));
        actionReq.setUserId(userStore.getUserId());
        actionReq.setAppVersion(DeviceInfo.getAppVersionName(context));
        actionReq.setOsType(DeviceInfo.getPlatformId());
        actionReq.setOsVersion(DeviceInfo.getSystemVersion());
        actionReq.setMobileType(DeviceInfo.getModel());
        actionReq.setManufacturer(DeviceInfo.getManufacturer());
        actionReq.setClickId(clickId);
        actionReq.setClickType(clickType);
        // stateTime may be null, which is what the two-argument overload passes.
        actionReq.setStayTime(stateTime);
        // 1: 行为日志
        reporter.submit(1, actionReq);
    }

    public void reportAction(final String clickId, final String clickType) {
        reportAction(clickId, clickType, null);
    }

    public void reportDeviceInfo() {
        // Device reports are built off the caller's thread, one at a time, on the single-thread
        // executor below.
        executor.submit(new AuthReportTask(this));
    }

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public Object process(int opCode, Object... args) throws Exception {
        Object obj = null;
        // Op codes other than 1 and 2 fall through and return null.
        switch (opCode) {
            case 1:
                obj = (new LogHandler()).reportAction(args);
                break;
            case 2:
                obj = (new LogHandler()).reportAuth(args);
                break;
        }
        return obj;
    }

    @Override
    public void onSuccess(int opCode, Object response) {

    }

    @Override
    public void onError(int opCode, Exception err) {

    }

}
