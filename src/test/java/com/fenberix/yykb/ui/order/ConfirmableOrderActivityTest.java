/*
 * Drives the order confirm screen under Robolectric against the in-process test backend: choosing
 * an address, third-party pay left unpaid, a refused balance pay followed by a top-up, and the
 * red-packet choice. Each test signs in a user and waits for the pay config in signIn, then builds
 * the screen through open(), which starts it the way ActivityLauncher does and waits for the
 * address list to load. addAddress and pendingOrders call the backend handlers directly, so the
 * tests can compare what the screen did with what the server recorded. row() reaches into the
 * screen's list, where position 0 holds the address and the last position holds the pay, packet
 * and amount rows.
 */
package com.fenberix.yykb.ui.order;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.order.MultiOrderInfo;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranReq;
import com.fenberix.yykb.bean.pay.PayMultiTranGoodsForBalanceReq;
import com.fenberix.yykb.bean.user.DeleteDeliveryReq;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.bean.user.UserDelivery;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranResp;
import com.fenberix.yykb.http.Response.pay.PayMultiTranGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.user.DeliveryResp;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.pay.PayResultActivity;
import com.fenberix.yykb.ui.redpacket.RpActivityTest;
import com.fenberix.yykb.ui.redpacket.RpSelectActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.github.dortelio.tpl.PayWebView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmableOrderActivityTest {

    /**
     * Shared by the pay config load and by the shadow package manager that the Alipay test
     * installs into.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private UserBaseInfo user;

    /**
     * Called only for its side effect of having the backend running before any test signs in.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** A signed-in user, and the pay ways that the main tabs load at their start. */
    @Before
    public void signIn() throws Exception {
        user = TestBackend.signIn();
        // The config arrives asynchronously, so the assertion makes setup fail if it is not there
        // in time, rather than letting a test run without it.
        PayConfigManager.getInstance().loadConfig(app);
        assertTrue(TestBackend.runUntil(() -> PayConfigManager.getInstance().getPayConfig() != null, 3000));
    }

    /**
     * Adds an address on the server, then lists the user's addresses and returns the first entry,
     * so the caller gets a record that carries its server id. The list call needs the token that
     * sign-in left in TokenManager.
     */
    private UserDelivery addAddress() throws Exception {
        TestBackend.addDelivery(user);
        DeliveryReq list = new DeliveryReq();
        list.setUserId(user.getUserId());
        list.setTokenId(TokenManager.token);
        return ((DeliveryResp) new UserHandler().delivery(list)).getUserDeliverys().get(0);
    }

    /**
     * Reads only page 0 of the server's pending orders; the tests use its size as the count of
     * orders the screen has actually created.
     */
    private List<MultiOrderInfo> pendingOrders() throws Exception {
        QueryUserPendingGoodsTranReq req = new QueryUserPendingGoodsTranReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setPage(0);
        return ((QueryUserPendingGoodsTranResp) new OrderHandler().queryUserPendingGoodsTran(req)).getInfoList();
    }

    /**
     * The confirm screen for three shares (3 yuan) of stock goods 3: as the one-coin list opens it,
     * or as my orders open a pending order.
     */
    private ConfirmableOrderActivity open(String pending) throws Exception {
        ShelfGoodsInfo goods = new ShelfGoodsInfo();
        goods.setGoodsName("智能手机");
        goods.setStockGoodsId(3);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A null transaction opens a new order; a transaction id reopens that pending order, as in
        // the top-up test.
        if (pending == null) {
            ActivityLauncher.startConfirmableOrder(caller, OrderItemCache.buildDetails(goods, 3), AppConfig.balance, 1);
        } else {
            ActivityLauncher.startConfirmableOrderWithTransaction(caller, OrderItemCache.buildDetails(goods, 3), AppConfig.balance, pending, 4);
        }
        // The launcher's intent is captured, not run, so the screen is built from exactly the
        // extras that a real caller would send.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ConfirmableOrderActivity order = Robolectric.buildActivity(ConfirmableOrderActivity.class, intent).setup().get();
        // The address list is loading behind a progress dialog.
        final Dialog loading = ShadowDialog.getLatestDialog();
        // The wait's result is not checked; if loading hangs, the later assertions fail instead.
        TestBackend.runUntil(() -> !loading.isShowing(), 3000);
        return order;
    }

    /**
     * A negative position means the last item. The holder is looked up by adapter position and is
     * only found for rows that have been laid out.
     */
    private static View row(ConfirmableOrderActivity order, int position, int id) {
        RecyclerView list = (RecyclerView) order.findViewById(R.id.recycler_view);
        if (position < 0) {
            position = list.getAdapter().getItemCount() - 1;
        }
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void confirm(ConfirmableOrderActivity order) {
        View button = order.findViewById(R.id.confirm_btn);
        // Every confirm in these tests first asserts that the button is enabled, so a disabled
        // button fails at this point.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    /**
     * The toast follows a network reply, so this polls the latest toast. Only the most recent
     * toast is compared.
     */
    private static boolean toastShown(final String text) throws Exception {
        return TestBackend.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void anAddressIsChosenThenTheOrderIsMadeAndThirdPartyPayLeftUnpaidKeepsItPending() throws Exception {
        // The balance is copied into the screen's intent by open(); with 0 the test picks Alipay
        // itself.
        AppConfig.balance = 0;
        ConfirmableOrderActivity order = open(null);
        // Pay is chosen before any address exists. Confirming then shows the no-address toast at
        // once, with no request, which is why it is read without waiting.
        row(order, -1, R.id.order_pay_alipay).performClick();
        confirm(order);
        assertEquals(order.getString(R.string.yykb_delivery_no_addr), ShadowToast.getTextOfLatestToast());

        // Tapping the address row starts the address manager with type 1.
        row(order, 0, R.id.item_addr_root).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(UserDeliveryAddrMngrActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        // An address deleted meanwhile is refused by the server, and its word is shown.
        UserDelivery gone = addAddress();
        DeleteDeliveryReq delete = new DeleteDeliveryReq();
        delete.setUserId(user.getUserId());
        delete.setTokenId(TokenManager.token);
        delete.setId(gone.getId());
        new UserHandler().deleteDelivery(delete);
        // Delivers the deleted address as if the manager had returned it.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("delivery_data", gone));
        confirm(order);
        assertTrue(toastShown("请选择收货地址"));
        // The refusal left no order behind on the server.
        assertEquals(0, pendingOrders().size());
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("delivery_data", addAddress()));
        // Runs the queued main-thread work so the address row is rebound before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) row(order, 0, R.id.item_addr_tv)).getText().toString().startsWith("张三  13800138000"));

        // The Alipay app is there, so the pay page opens for the new order's 3 yuan.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The shadow package manager now reports the Alipay app as installed.
        shadowOf(app.getPackageManager()).installPackage(alipay);
        confirm(order);
        Intent page = TestBackend.nextActivity(5000);
        assertEquals(PayWebView.class.getName(), page.getComponent().getClassName());
        // 3 shares at 1 yuan each give payAmt=3. Pay type 22 is the one sent from the Alipay row.
        assertTrue(page.getStringExtra("extra_url").contains("payType=22&payAmt=3&"));
        // The order exists on the server before any money moves.
        assertEquals(1, pendingOrders().size());

        // Left unpaid: the pay page's back answers "not paid", the app says so and closes.
        PayWebView web = Robolectric.buildActivity(PayWebView.class, page).setup().get();
        web.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(toastShown("支付失败"));
        assertTrue(order.isFinishing());
        // Closing unpaid leaves the order pending on the server rather than removing it.
        assertEquals(1, pendingOrders().size());
    }

    @Test
    public void aBalancePaymentWithNoMoneyIsRefusedWith15ThenTheTopUpPaysThePendingOrder() throws Exception {
        addAddress();
        // The balance the app last knew covers the order; the account holds nothing.
        AppConfig.balance = 10000;
        ConfirmableOrderActivity order = open(null);
        confirm(order);
        // The server refuses the pay; the screen shows its message and stays open.
        assertTrue(toastShown("余额不足，请先充值"));
        assertFalse(order.isFinishing());
        // The refused confirm still created a pending order, and its transaction id is reused
        // below.
        String pending = pendingOrders().get(0).getTransactionId();
        PayMultiTranGoodsForBalanceReq pay = new PayMultiTranGoodsForBalanceReq();
        pay.setUserId(user.getUserId());
        pay.setTokenId(TokenManager.token);
        pay.setTransactionId(pending);
        // A direct balance pay of the same transaction gets result 15, which shows that the
        // refusal comes from the server's answer and not only from the screen.
        assertEquals(15L, ((PayMultiTranGoodsForBalanceResp) new PayHandler().payMultiTranGoodsForBalance(pay)).getResult().longValue());

        // 100 yuan come in through a recharge that only a test can have paid; the unpaid order is
        // opened again from my orders, updated and paid.
        TestBackend.backend().setPaid(true);
        // nanoTime gives each run its own recharge order id. The paid flag is switched off again
        // right after, so the reopened order's pay is not affected by it.
        new URL(TestBackend.server() + "/order/request.do?orderId=r" + System.nanoTime() + "&userId="
                + user.getUserId() + "&payType=22&payAmt=100").openStream().close();
        TestBackend.backend().setPaid(false);
        // Reopens the same transaction, so paying it turns that pending order into the purchase
        // instead of creating a second one.
        order = open(pending);
        confirm(order);
        Intent result = TestBackend.nextActivity(5000);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("extra_type", 0));
        CartHelper.PayCartResultData data = result.getParcelableExtra("extra_data");
        // All 3 shares were bought, and the pending list is then empty.
        assertEquals(3, data.getSuccessCount());
        assertTrue(order.isFinishing());
        assertEquals(0, pendingOrders().size());
    }

    /** The packet row and what is left to pay once the order's packet has been taken off. */
    private static boolean shows(ConfirmableOrderActivity order, String packet, double needPay) {
        return packet.equals(((TextView) row(order, -1, R.id.order_rp_tv)).getText().toString())
                && order.getString(R.string.yykb_order_value_format, needPay).equals(((TextView) row(order, -1, R.id.order_need_pay_tv)).getText().toString());
    }

    private static Intent picker(ConfirmableOrderActivity order) {
        // Tapping the packet row starts RpSelectActivity; its intent is returned so that the
        // picker can be built from it and its result can be replied to it.
        row(order, -1, R.id.order_rp_root).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(RpSelectActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    @Test
    public void theFirstDaysSignInPacketIsTakenOffTheOrderAndThePickerChangesIt() throws Exception {
        // Gives the user the first day's 1-yuan sign-in packet, which the screen then picks on its
        // own.
        RpActivityTest.receiveFirstDayPacket();
        AppConfig.balance = 0;
        final ConfirmableOrderActivity order = open(null);
        // The packet is chosen at once: its 1 yuan comes off the 3 yuan.
        assertTrue(TestBackend.runUntil(() -> shows(order, "1元红包", 2.0), 3000));

        Intent pick = picker(order);
        RpSelectActivity picker = Robolectric.buildActivity(RpSelectActivity.class, pick).setup().get();
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.menu_select_rp_none));
        // The picker's own result code and intent are handed back, so this checks what the picker
        // really returns for "none".
        shadowOf(order).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With no packet the whole 3 yuan is due again.
        assertTrue(TestBackend.runUntil(() -> shows(order, order.getString(R.string.yykb_rp_select_none_tip), 3.0), 1000));

        pick = picker(order);
        picker = Robolectric.buildActivity(RpSelectActivity.class, pick).setup().get();
        RecyclerView rows = (RecyclerView) picker.findViewById(R.id.recycler_view);
        // Measure and layout make the RecyclerView create its child views; without them
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        rows.getChildAt(0).findViewById(R.id.rp_item_root).performClick();
        // Picking a packet closes the picker at once.
        assertTrue(picker.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestBackend.runUntil(() -> shows(order, "1元红包", 2.0), 1000));
    }
}
