/*
 * Boots the app's services and keeps process-wide state. onCreate records the singleton and runs
 * initSdks, which selects the server environment before anything reads it. initSdks then
 * configures logging, crash reporting, payments, the background service, third-party SDKs and
 * statistics. Activities are tracked in two separate static collections: a list used by exit and
 * getTopActivity, and a stack used by finishStackActivities. exit tears everything down in a fixed
 * order.
 */
package com.fenberix.yykb;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.rendalin.sdk.YvLogic;
import com.github.pridevik.Logger;
import com.github.dortelio.tpl.PayManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenberix.thirdsdk.ThirdSdkManager;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.config.ServerSetting;
import com.fenberix.yykb.event.BannerGoodsManager;
import com.fenberix.yykb.http.config.HttpConfig;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.service.YykbService;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.DeviceInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class YykbApplication extends Application {

    /**
     * Set by ConfigManager.setEnvironment: 0 for the test environment, 7 otherwise.
     */
    public static int envType = 0;

    public static YykbApplication instance;

    /**
     * addActivity appends in call order, so getTopActivity's last element is the most recently
     * added activity still registered, or null when empty.
     */
    public static List<Activity> activities = new LinkedList<>();

    public static Stack<Activity> activityStack = new Stack<>();

    /**
     * Main-thread handler that PayCallback posts payment results to.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reaching getInstance, such as the config classes' getStoragePath,
        // sees a non-null instance.
        instance = this;
        initSdks();
    }

    private void initSdks() {
        String env = DeviceInfo.getEnvironment(YykbApplication.this);

        // Must run before anything below calls isTestMode or getBuyUrl, since ConfigManager has no
        // config until then.
        ConfigManager.getInstance().setEnvironment(env);
        // Logging and Bugly debug mode are both on only for the test config.
        Logger.setEnabled(ConfigManager.getInstance().isTestMode());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", ConfigManager.getInstance().isTestMode());
        initPayConfig();
        startService(new Intent(getApplicationContext(), YykbService.class));
        ThirdSdkManager.getInstance().init(getApplicationContext());

        // 三方SDK
        ThirdSdkManager.getInstance().setEnvironment(env);

        // 统计SDK
        initCountSdk();

        StatsReporter.getInstance().init(this.getApplicationContext());
        CartHelper.getInstance().init(getApplicationContext());
        BannerGoodsManager.getInstance().init(getApplicationContext());
    }

    private void initCountSdk() {
        YvLogic.getInstance().initApplicationOnCreate(this);
    }

    private void initPayConfig() {
        PayConfigManager.getInstance().setup();
        PayManager.getInstance().setAppId(DeviceInfo.getAppId());
        // The order URL passes through ServerSetting.apply like the ConfigManager URLs; the notify
        // URL is the buy URL plus the acceptThirdPayNotice path.
        PayManager.getInstance().setOrderUrl(ServerSetting.apply("http://pay.req.shop.example:8080/order/request.do"));
        String baseAddr = ConfigManager.getInstance().getBuyUrl();
        PayManager.getInstance().setNotifyUrl(baseAddr+"/acceptThirdPayNotice");
        PayManager.getInstance().setExtra(null);
        PayManager.getInstance().setPayCallback(new PayCallback(this));
    }

    public static YykbApplication getInstance() {
        return instance;
    }

    // Activity管理
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Releases managers and resets static state first. It then stops the service and finishes
     * activities while getInstance still returns the app. instance is cleared only after that, and
     * the process is killed, so nothing after this call runs.
     */
    public static void exit() {
        PayManager.getInstance().release();
        CartHelper.getInstance().release();
        BannerGoodsManager.getInstance().release();

        HttpConfig.statusCode = null;
        HttpConfig.errorCode = null;
        CartItemCache.totalCount = 0;
        CartItemCache.needsRefresh = false;
        CartItemCache.clear();
        AppConfig.isDebugMode = false;
        AppConfig.isTestMode = false;

        Intent intent = new Intent(getInstance(), YykbService.class);
        getInstance().stopService(intent);

        finishActivities();
        ThirdSdkManager.getInstance().logout(getInstance(), Platform.QQ, null);
        instance = null;

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private static void finishActivities() {
        // Null entries are skipped, and the list is cleared afterwards so no finished activity
        // stays referenced.
        for (Activity activity : activities) {
            if (null != activity) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }else {
            return activities.get(activities.size() - 1);
        }
    }

    public static void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishStackActivities() {
        // Each stacked activity is finished in insertion order and the stack is emptied; exit does
        // not touch this stack.
        if (activityStack.isEmpty()) {
            return;
        }
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

}
