/*
 * Tests two pay managers together. The library's PayManager in this package starts a pay, while
 * the app's PayManager receives results through a PayResultCallback that is added before each test
 * and removed after it. heard collects every result the app side is given, and waitFor polls it
 * for a result code and, optionally, an order id. One test follows a pay through the backend's web
 * pay page to a canceled poll; the other checks that a missing pay app is reported without any
 * screen being started.
 */
package com.github.dortelio.tpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.ui.pay.PayResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /**
     * JUnit builds a new test instance for each test, so the list starts empty in each test and
     * only fills through appCallback.
     */
    private final List<OrderModel> heard = new ArrayList<>();

    private final PayResultCallback appCallback = new PayResultCallback() {
        @Override
        public void onPayResultCallback(Object data) {
            heard.add((OrderModel) data);
        }
    };

    /** A result that the app's pay manager hands on with this code (and this order, when given). */
    private OrderModel waitFor(final int code, final String orderId, long maxMillis) throws Exception {
        final OrderModel[] found = new OrderModel[1];
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (OrderModel model : heard) {
                    // The scan keeps going after a match, so when several results match, the last
                    // one heard wins; a null orderId matches any order.
                    if (model.getCode() == code && (orderId == null || orderId.equals(model.getMerchantId()))) {
                        found[0] = model;
                    }
                }
                return found[0] != null;
            }
        }, maxMillis);
        return found[0];
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Before
    public void listen() {
        com.fenberix.yykb.ui.pay.PayManager.getInstance().addPayResultCallback(appCallback);
    }

    @After
    public void removeCallback() {
        com.fenberix.yykb.ui.pay.PayManager.getInstance().removePayResultCallback(appCallback);
    }

    @Test
    public void payOpensTheBackendsPayPageAndThePollEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installing this package makes the pay app look present, so pay goes on to the web page
        // instead of reporting the app as missing.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Order "order-7", pay type 22 and amount 100 show up in the page address that is checked
        // below.
        PayManager.getInstance().pay(caller, "u1", "c1", "order-7", 22, 100, "goods", 1, 0, "2");
        Intent page = shadowOf(caller).getNextStartedActivity();
        assertEquals(PayWebView.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("extra_url");
        assertTrue(url, url.startsWith(TestBackend.server() + "/order/request.do?appId="));
        assertTrue(url, url.contains("&orderId=order-7&payType=22&payAmt=100&"));

        PayWebView web = Robolectric.buildActivity(PayWebView.class, page).setup().get();
        assertEquals(app.getString(StringRes2.tpl_type_alipay), web.getTitle().toString());
        WebView view = (WebView) web.findViewById(ViewIds.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // Back asks whether the pay is done; "done" polls the order.
        web.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
        // The app's exit releases the pay manager, which ends the poll unpaid.
        PayManager.getInstance().release();
        assertEquals("取消支付", waitFor(PollTask.STATUS_CANCELED, "order-7", 40000).getMsg());
    }

    @Test
    public void withoutThePayAppTheCallbackIsAskedToInstallIt() throws Exception {
        // Pay type 30 needs an app that is not installed in this test, so the callback hears code
        // 3 within a second.
        PayManager.getInstance().pay(RuntimeEnvironment.getApplication(), "u1", "c1", "order-8", 30, 100, "goods", 1, 0, "2");
        assertEquals("请安装微信后重新尝试", waitFor(3, null, 1000).getMsg());
        // Nothing is started, not even the pay page.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
