package com.fenberix.yykb.ui.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.pay.PayItem;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.user.InputPhoneActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.utils.AppConfig;
import com.github.dortelio.tpl.PayWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private ActivityController<RechargeActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /**
     * The pay manager is a singleton that keeps the first Application's preferences and the
     * listeners of screens that earlier tests left open: each test starts and leaves with a new one,
     * as a new process would.
     */
    static void newPayManager() throws Exception {
        Field instance = PayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The pay config loaded as the main tabs load it at start, and the Alipay app on this device. */
    static void payConfigAndAlipay() throws Exception {
        PayConfigManager.getInstance().loadConfig(RuntimeEnvironment.getApplication());
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PayConfigManager.getInstance().getPayConfig() != null;
            }
        }, 3000);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    @Before
    public void openRecharge() throws Exception {
        newPayManager();
        TestBackend.signIn();
        payConfigAndAlipay();
        controller = Robolectric.buildActivity(RechargeActivity.class).setup();
    }

    @After
    public void close() throws Exception {
        controller.destroy();
        // In-process only: against a backend started on its own, the unpaid case runs as well.
        if (TestBackend.backend() != null) {
            TestBackend.backend().setPaid(false);
        }
        newPayManager();
    }

    @Test
    public void aPaidFirstRechargeAsksToBindAPhoneAndTheNextOneSucceeds() throws Exception {
        TestBackend.backend().setPaid(true);
        Intent page = choose(50f);
        assertTrue(page.getStringExtra("extra_url").contains("payAmt=50"));
        leavePayPage(page, true);
        Dialog first = waitForDialog(FirstRechargeDialog.class);
        assertBalance("50.00");
        first.findViewById(R.id.positive_btn).performClick();
        Intent bind = TestBackend.nextActivity(1000);
        assertEquals(InputPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra("extra_auth_type", 0));
        // Back from binding the phone (which sets the flag), the dialog gives way to the addresses.
        AppConfig.isDebugMode = true;
        controller.pause().resume();
        AppConfig.isDebugMode = false;
        assertFalse(first.isShowing());
        assertEquals(UserDeliveryAddrMngrActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());

        leavePayPage(choose(10f), true);
        Dialog done = waitForDialog(PayResultDialog2.class);
        assertEquals(text(R.string.yykb_card_pay_result_succ_title_tip), title(done));
        assertBalance("60.00");
        done.findViewById(R.id.positive_btn).performClick();
        Intent main = TestBackend.nextActivity(1000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void unpaidLeavingShowsTheFailureAndSoDoesThePollOfAnOrderTheServerHasNotReceived() throws Exception {
        // A typed amount takes the place of the preset ones.
        controller.get().customAmountEdit.performClick();
        controller.get().customAmountEdit.setText("250");
        assertFalse(controller.get().amountButtons.get(10f).isChecked());
        Intent typed = alipay();
        assertTrue(typed.getStringExtra("extra_url").contains("payAmt=250&"));
        leavePayPage(typed, false);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        }, 1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Said paid on the page, but each round of the poll hears from the server that the order is
        // unpaid; when the rounds run out the app says so.
        leavePayPage(choose(20f), true);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                hurryThePoll();
                return ShadowToast.getLatestToast() != null;
            }
        }, 20000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertBalance("0.00");
    }

    @Test
    public void aResultQueryThatCannotReachTheServerTimesOut() throws Exception {
        final Intent page = choose(10f);
        // With no status address the pay library's poll answers paid at once: what meets the
        // stopped server is the app's own result query.
        com.github.dortelio.tpl.PayManager.getInstance().setServerUrl("");
        final Dialog[] shown = new Dialog[1];
        TestBackend.restart(new Runnable() {
            @Override
            public void run() {
                try {
                    leavePayPage(page, true);
                    shown[0] = waitForDialog(PayResultDialog2.class);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals(text(R.string.yykb_card_pay_result_timeout_title_tip), title(shown[0]));
    }

    private Intent choose(float amount) throws Exception {
        controller.get().amountButtons.get(amount).performClick();
        return alipay();
    }

    /** Taps the Alipay row; returns the pay page that opens, once it has loaded. */
    private Intent alipay() throws Exception {
        LinearLayout ways = (LinearLayout) controller.get().findViewById(R.id.recharge_way_ll);
        for (int i = 0; i < ways.getChildCount(); i++) {
            Object way = ways.getChildAt(i).getTag();
            if (way instanceof PayItem && ((PayItem) way).getPayWay() == 22) {
                ways.getChildAt(i).performClick();
                break;
            }
        }
        Intent page = TestBackend.nextActivity(1000);
        assertEquals(PayWebView.class.getName(), page.getComponent().getClassName());
        // Robolectric's WebView fetches nothing: the test loads the page as the WebView would.
        try (InputStream in = new URL(page.getStringExtra("extra_url")).openStream()) {
            in.readAllBytes();
        }
        return page;
    }

    /**
     * The user leaves the pay page and answers whether they paid; for "paid" the pay library polls
     * the server about the order.
     */
    private void leavePayPage(Intent page, boolean paid) throws Exception {
        ShadowToast.reset();
        PayWebView web = Robolectric.buildActivity(PayWebView.class, page).setup().get();
        web.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(paid ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    /** The poll sleeps 5 s between its rounds on the pay library's thread: the test cuts the sleep short. */
    private static void hurryThePoll() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getState() == Thread.State.TIMED_WAITING
                    && Arrays.toString(thread.getValue()).contains("tpl.PollTask.run")) {
                thread.getKey().interrupt();
            }
        }
    }

    private static Dialog waitForDialog(final Class<? extends Dialog> type) throws Exception {
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return type.isInstance(latest) && latest.isShowing();
            }
        }, 20000);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(type.getSimpleName() + " not shown", type.isInstance(latest));
        return latest;
    }

    private void assertBalance(final String amount) throws Exception {
        final TextView balance = (TextView) controller.get().findViewById(R.id.balance_tv);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance.getText().toString().contains(amount);
            }
        }, 3000);
        assertEquals(controller.get().getString(R.string.money_record_total_format, Double.parseDouble(amount)),
                balance.getText().toString());
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.card_pay_result_title_tv)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
