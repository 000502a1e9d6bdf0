package com.fenberix.yykb;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import com.fenberix.yykb.bean.user.AddDeliveryReq;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.Response.user.RegResp;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.service.YykbService;
import com.fenberix.yykb.ui.user.UserInfoStore;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

import org.robolectric.Robolectric;

import yykb.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in backend, started once in-process on a free loopback port with the
 * app's server setting pointed at it (or, when the setting yykb.server is given, the stand-in
 * already running there), and a main looper that is driven while the app's background requests run.
 */
public final class TestBackend {

    private static BackendServer server;

    private static String base;

    private TestBackend() {
    }

    /**
     * Call from @BeforeClass: the setting must be in place before the app's transport loads.
     * Returns the backend's address.
     */
    public static synchronized String server() throws Exception {
        if (base == null) {
            base = System.getProperty("yykb.server");
            if (base == null) {
                server = BackendServer.start(0);
                base = server.baseUrl();
                System.setProperty("yykb.server", base);
            }
        }
        return base;
    }

    /**
     * The in-process backend, for the hooks that tests alone use (setPaid, smsCode, setDelays);
     * null when the tests run against a backend started on its own.
     */
    public static synchronized BackendServer backend() throws Exception {
        server();
        return server;
    }

    /**
     * Stops the backend and starts a new one on the same port, so the app's addresses stay valid.
     * The requests already under way are answered first: one that the stop cut off would fail, and
     * a failed pay config load ends the app, and with it the test JVM.
     */
    public static synchronized void restart(Runnable whileStopped) throws Exception {
        int port = java.net.URI.create(base).getPort();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !requestsUnderWay();
            }
        }, 10000);
        server.stop();
        try {
            whileStopped.run();
        } finally {
            server = BackendServer.start(port);
        }
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on in 100 ms steps with a
     * little real time between them. While the app's requests are under way (its HTTP core runs
     * them as AsyncTasks) the clock is held, so that a timeout on the clock can't pass before a
     * request that a busy machine slows down has answered. Gives up once maxMillis of clock time
     * and as much real time have passed: background work gets at least maxMillis of real time, and
     * a broken job still fails in about that time.
     */
    public static boolean runUntil(Callable<Boolean> condition, long maxMillis) throws Exception {
        long realEnd = System.currentTimeMillis() + maxMillis;
        long clock = 0;
        while (clock < maxMillis || System.currentTimeMillis() < realEnd) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
            if (!requestsUnderWay() || System.currentTimeMillis() >= realEnd) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                clock += 100;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    /** Whether a request of the app's HTTP core (an AsyncTask) is under way or waiting for a thread. */
    public static boolean requestsUnderWay() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /**
     * The Application starts YykbService; Robolectric creates no service that way, so the test
     * creates the one the app asked for (it initialises the token manager).
     */
    public static void createStartedService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && YykbService.class.getName().equals(service.getComponent().getClassName())) {
            Robolectric.buildService(YykbService.class, service).create();
        }
    }

    /**
     * A guest registered and logged in through the app's own handlers, saved as the launch
     * screen saves it, past the first start, with its token: the state a later start finds.
     */
    public static UserBaseInfo signIn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        RegResp reg = (RegResp) new UserHandler().register(new RegReq());
        LoginReq login = new LoginReq();
        login.setUserId(reg.getUserId());
        login.setPassword(reg.getPassword());
        LoginResp resp = (LoginResp) new UserHandler().login(login);
        UserBaseInfo user = new UserBaseInfo();
        user.setUserId(resp.getUserId());
        user.setPassword(reg.getPassword());
        user.setLastLoginTime(System.currentTimeMillis());
        UserInfoStore.saveUserInfo(app, user);
        AppPrefs prefs = new AppPrefs(app);
        prefs.setFirstStart(false);
        prefs.setVersion(DeviceInfo.getAppVersionName(app));
        createStartedService();
        TokenManager.token = "yykb";
        TokenManager.getInstance().fetchToken();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"yykb".equals(TokenManager.token);
            }
        }, 5000);
        return user;
    }

    /** A default delivery address added for the user through the app's own handler. */
    public static void addDelivery(UserBaseInfo user) throws Exception {
        AddDeliveryReq add = new AddDeliveryReq();
        add.setUserId(user.getUserId());
        add.setTokenId(TokenManager.token);
        add.setName("张三");
        add.setTel("13800138000");
        add.setAddress("北京市");
        add.setDetailAddress("一号");
        add.setIsDefault(1);
        new UserHandler().addDelivery(add);
    }

    /** The next activity that the app starts within maxMillis of clock time, or null. */
    public static Intent nextActivity(long maxMillis) throws Exception {
        final Intent[] next = new Intent[1];
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent started;
                while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    // The permission requests of the main screen go to the host, not to the app.
                    if (started.getComponent() != null && started.getComponent().getPackageName().equals("com.fenberix.yykb")) {
                        next[0] = started;
                        return true;
                    }
                }
                return false;
            }
        }, maxMillis);
        return next[0];
    }
}
