/*
 * Tests the pay SDK's web and native flows through its event bus. A Heard subscriber, registered
 * before each test, turns every event into its class name followed by its Gson JSON, and tests
 * wait for an event by that name. The tests cover the web recharge page closing into a result
 * dialog and a backend query, a refused order answered by the pay screen, and an order whose
 * encrypted data is passed to a plugin activity whose result comes back as unpaid.
 */
package com.milavia.py.interfaces.web;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.fenberix.yykb.TestBackend;
import com.google.gson.Gson;
import com.heepay.plugin.api.HeepayPayActivity;
import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.dialog.PayResultDialog;
import com.milavia.py.interfaces.http.protocol.PayGoOrderResp;
import com.milavia.py.interfaces.http.thirdpay.PayUrlHelper;
import com.milavia.py.interfaces.lib.Res;
import com.my.de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {

    /** What the pay SDK posts on its event bus, as JSON with the event's class name in front. */
    public static class Heard {
        /**
         * Entries look like GetDnsResp{"result":0}, which is how find can match a type by its
         * prefix.
         */
        final List<String> events = new ArrayList<>();

        /**
         * The bus calls this because its name starts with the "onEvent" prefix given at
         * registration, and taking Object means it receives every posted type.
         */
        public void onEventMainThread(Object event) {
            events.add(event.getClass().getSimpleName() + new Gson().toJson(event));
        }

        /**
         * Waits up to 10000 ms and then looks once more, so the result is null if the event never
         * came; callers compare the whole string.
         */
        String waitFor(final String type) throws Exception {
            TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return find(type) != null;
                }
            }, 10000);
            return find(type);
        }

        private String find(String type) {
            for (String event : events) {
                // The brace keeps a short type name from matching a longer one that begins with
                // it; for example, "Deal" does not match "DealCallBack{...}".
                if (event.startsWith(type + "{")) {
                    return event;
                }
            }
            return null;
        }
    }

    private final Heard heard = new Heard();

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Before
    public void host() {
        // What the SDK's host sets before a pay.
        Constant.context = app;
        Constant.appid = "yykb";
        EventBus.getDefault().register(heard, "onEvent");
    }

    @After
    public void unregister() {
        // The default bus is shared across tests, so without this, Heard objects from earlier
        // tests would stay registered.
        EventBus.getDefault().unregister(heard);
    }

    @Test
    public void thePayPageClosesToTheResultDialogAndTheBackendAnswersUnpaid() throws Exception {
        // The pay address comes from the backend's thirdpay/getUrl.
        PayUrlHelper.requestPayUrl(app);
        // The address request ends with a GetDnsResp whose result is 0.
        assertEquals("GetDnsResp{\"result\":0}", heard.waitFor("GetDnsResp"));

        String page = TestBackend.server() + "/order/request.do?orderId=m-1";
        // The page address is loaded into the web view, and the MERCHANTID and CPPAYPOINT values
        // come back as merchantId and goodsPayPoint in the query answer below.
        Intent intent = new Intent(app, MyThirdRechargeActivity.class)
                .putExtra("MERCHANTID", "m-1").putExtra("URL", page).putExtra("CPPAYPOINT", "p-1");
        MyThirdRechargeActivity pay = Robolectric.buildActivity(MyThirdRechargeActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) pay.findViewById(Res.id.webview)).getLastLoadedUrl());

        // Closing the page asks for the result; "paid" polls the backend's query/thirdPayResult.
        pay.findViewById(Res.id.btn_colse).performClick();
        PayResultDialog result = (PayResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // Confirming closes the dialog, finishes the screen and sends the query whose answer is
        // awaited below.
        result.findViewById(Res.id.btn_confirm_ok).performClick();
        assertFalse(result.isShowing());
        assertTrue(pay.isFinishing());
        assertEquals("QueryThirdResultResp{\"merchantId\":\"m-1\",\"goodsPayPoint\":\"p-1\",\"result\":1,\"msg\":\"未支付\"}",
                heard.waitFor("QueryThirdResultResp"));
    }

    @Test
    public void theEventBusHandsARefusedOrderToThePayScreenWhichAnswersWithItsMessage() throws Exception {
        ActivityController<BasePayActivity> screen = Robolectric.buildActivity(BasePayActivity.class).setup();
        // An order answer with result 1 comes back as a DealCallBack with result 3, the same msg,
        // and userOrderId carried as cpMerchantId.
        EventBus.getDefault().post(order("{\"result\":1,\"msg\":\"库存不足\",\"userOrderId\":\"m-2\"}"));
        assertEquals("DealCallBack{\"result\":3,\"cpMerchantId\":\"m-2\",\"msg\":\"库存不足\"}", heard.waitFor("DealCallBack"));

        // Once the screen is gone the bus no longer reaches it.
        screen.pause().stop().destroy();
        // While alive, the screen is on the bus; destroying it takes it off.
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }

    @Test
    public void wechatThroughHeepayAnswersUnpaid() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With this package installed, the screen takes the plugin route for the order below.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ActivityController<BasePayActivity> controller = Robolectric.buildActivity(BasePayActivity.class).setup();
        final BasePayActivity screen = controller.get();
        String value = "{\"agentId\":\"12\",\"transactionId\":\"t-3\",\"token\":\"tk\"}";
        // jsonObj is PayDataCodec.encrypt of "1|" plus value; the screen turns it into the payData
        // "tk,12,t-3,30", built from the token, agentId and transactionId, followed by 30.
        EventBus.getDefault().post(order("{\"result\":0,\"userOrderId\":\"m-3\",\"goodsId\":\"p-3\",\"jsonObj\":\""
                + PayDataCodec.encrypt("1|" + value) + "\"}"));
        // The plugin is started for a result asynchronously, so the screen's shadow is polled for
        // up to 2000 ms.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivityForResult() != null;
            }
        }, 2000);

        ShadowActivity.IntentForResult plugin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("tk,12,t-3,30", plugin.intent.getStringExtra("payData"));
        HeepayPayActivity answer = Robolectric.buildActivity(HeepayPayActivity.class, plugin.intent).setup().get();
        // The result the plugin activity set is fed back to the screen as if it had returned,
        // which the screen reports as a DealCallBack with result 1.
        shadowOf(screen).receiveResult(plugin.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertEquals("DealCallBack{\"result\":1,\"cpMerchantId\":\"m-3\",\"msg\":\"支付失败.\"}", heard.waitFor("DealCallBack"));
        // Destroying the screen takes it off the shared bus before the next test.
        controller.pause().stop().destroy();
    }

    /** The pay server's order answer, in its wire form. */
    private static PayGoOrderResp order(String json) {
        return new Gson().fromJson(json, PayGoOrderResp.class);
    }
}
