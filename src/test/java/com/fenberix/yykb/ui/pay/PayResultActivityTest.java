/*
 * Checks the pay result screen and PayManager's balance payments against the in-process test
 * backend. One test carries a T-shirt order from the confirm screen through the Alipay page to the
 * result list and its links. One builds the result intent by hand for a purchase where nothing was
 * bought and checks the adapter's rows. One listens on PayManager for balance pay answers before
 * and after a recharge. Every test starts and ends with a new PayManager, and the After step
 * switches the backend's paid flag off so that a paid state cannot carry into the next test.
 */
package com.fenberix.yykb.ui.pay;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.user.UserGoldRecordActivity;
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

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Before
    public void newPayManager() throws Exception {
        RechargeActivityTest.newPayManager();
    }

    @After
    public void unpaid() throws Exception {
        TestBackend.backend().setPaid(false);
        RechargeActivityTest.newPayManager();
    }

    @Test
    public void goodsPaidByThirdPartyOpenTheResultAndItsBuyRecords() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        TestBackend.addDelivery(user);
        RechargeActivityTest.payConfigAndAlipay();
        // With the paid flag on, the backend treats this order as paid once the pay page is left.
        TestBackend.backend().setPaid(true);

        MultiOrderDetail tshirt = new MultiOrderDetail();
        tshirt.setGoodsId(1);
        tshirt.setGoodsType(1);
        tshirt.setGoodsName("纯棉T恤");
        tshirt.setGoodsPrice(4900);
        tshirt.setBuyCount(1);
        ArrayList<MultiOrderDetail> goods = new ArrayList<>();
        goods.add(tshirt);
        // As ActivityLauncher.startConfirmableOrder(context, goods, 0, 6) puts them.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), ConfirmableOrderActivity.class);
        confirm.putParcelableArrayListExtra("extra_goods", goods);
        confirm.putExtra("extra_balance", 0);
        confirm.putExtra("extra_entry", 6);
        // The controller is kept so that the confirm screen can be destroyed after it hands over
        // to the result screen.
        ActivityController<ConfirmableOrderActivity> controller = Robolectric.buildActivity(ConfirmableOrderActivity.class, confirm).setup();
        final ConfirmableOrderActivity order = controller.get();
        // Waits on the screen's own progress dialog, so confirm runs only after the address list
        // has loaded.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !order.progressDialog.isShowing();
            }
        }, 3000);
        order.findViewById(R.id.order_pay_alipay).performClick();
        order.findViewById(R.id.confirm_btn).performClick();

        Intent page = TestBackend.nextActivity(3000);
        assertEquals(PayWebView.class.getName(), page.getComponent().getClassName());
        // Robolectric's WebView does not load anything, so the test reads the pay URL itself and
        // the backend receives the request the page would have made.
        try (InputStream in = new URL(page.getStringExtra("extra_url")).openStream()) {
            in.readAllBytes();
        }
        // The user says paid; the pay library's poll hears from the server that the order is paid.
        PayWebView web = Robolectric.buildActivity(PayWebView.class, page).setup().get();
        web.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The wait is longer here because the result comes only after the pay library's poll and
        // the app's result query.
        Intent result = TestBackend.nextActivity(8000);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(order.isFinishing());
        controller.destroy();
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Laying out the list creates its rows so that getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The success header with its count, then the goods bought.
        assertEquals(2, list.getAdapter().getItemCount());
        View header = list.getChildAt(0);
        // The success header shows the count of 1 goods bought.
        assertTrue(((TextView) header.findViewById(R.id.pay_result_succ_cnt_tv)).getText().toString().contains("1"));
        // Tapping a bought goods row opens its detail screen with that goods' id.
        list.getChildAt(1).performClick();
        Intent bought = TestBackend.nextActivity(1000);
        assertEquals(DirectDetailActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals(1, bought.getIntExtra("goodsId", 0));
        // The buy-record button opens the gold record screen and closes the result screen.
        header.findViewById(R.id.pay_result_buy_record_btn).performClick();
        Intent records = TestBackend.nextActivity(1000);
        assertEquals(UserGoldRecordActivity.class.getName(), records.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nothingBoughtShowsTheCountTheFailedGoodsAndAFinishRow() throws Exception {
        ShelfGoodsInfo goods = new ShelfGoodsInfo();
        goods.setId(1003);
        goods.setGoodsName("智能手机");
        // As the goods list and detail put it (ActivityLauncher.startPayResult) when none was bought.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
        // The result is built the way the goods list builds it, for goods id 1003 of which none
        // was bought.
        result.putExtra("extra_data", CartHelper.buildPayCartResultFromGoods(goods, 0, 3, false));
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        PayResultMultipleAdapter adapter = (PayResultMultipleAdapter) list.getAdapter();
        // Count header, failure description, the failed goods, finish.
        assertEquals(4, adapter.getItemCount());
        // Here -1 means there is no success header; the failure description follows the count
        // header at position 1.
        assertEquals(-1, adapter.getSuccHeaderPosition());
        assertEquals(1, adapter.getFailHeaderPosition());
        assertEquals(4, adapter.getItemViewType(2));
        // Position 2 is the failed goods row; tapping it opens that goods' detail with id 1003.
        list.getChildAt(2).performClick();
        assertEquals(1003, TestBackend.nextActivity(1000).getIntExtra("goodsId", 0));
        // The finish row's button returns to the main tabs and closes the result screen.
        list.getChildAt(3).findViewById(R.id.pay_result_bottom_op_btn).performClick();
        Intent main = TestBackend.nextActivity(1000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void balancePaymentIsRefusedWithoutMoneyAndBuysOnceRecharged() throws Exception {
        final UserBaseInfo user = TestBackend.signIn();
        final List<Object> results = new ArrayList<>();
        // Collects every answer in arrival order; waitFor takes them from the front, so each pay
        // call is matched with its own answer.
        PayResultCallback listener = new PayResultCallback() {
            @Override
            public void onPayResultCallback(Object result) {
                results.add(result);
            }
        };
        PayManager.getInstance().addPayResultCallback(listener);
        try {
            PayManager.getInstance().payGoodsForBalance("4", "t1", 1003, null, 1, 300);
            PayGoodsForBalanceResp refused = (PayGoodsForBalanceResp) waitFor(results);
            // A signed-in user with no money gets result 15 and the top-up message.
            assertEquals(Long.valueOf(15), refused.getResult());
            assertEquals("余额不足，请先充值", refused.getMsg());

            TestBackend.backend().setPaid(true);
            // A 10-yuan recharge request while the backend counts it as paid; the flag stays on
            // until the After step.
            try (InputStream in = new URL(TestBackend.server() + "/order/request.do?orderId=r1&payType=22&payAmt=10&userId="
                    + user.getUserId()).openStream()) {
                in.readAllBytes();
            }
            PayManager.getInstance().payGoodsForBalance("4", "t2", 1003, null, 1, 300);
            PayGoodsForBalanceResp bought = (PayGoodsForBalanceResp) waitFor(results);
            // After the recharge the same balance pay succeeds with result 0 and a success count
            // of 3.
            assertEquals(Long.valueOf(0), bought.getResult());
            assertEquals(Integer.valueOf(3), bought.getSuccessCount());
        } finally {
            // Removing the listener keeps the singleton from calling into this test afterwards.
            PayManager.getInstance().removePayResultCallback(listener);
        }
    }

    private static Object waitFor(final List<Object> results) throws Exception {
        // The wait's result is ignored; the assertNotNull below gives the failure if no answer
        // came.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        }, 3000);
        assertNotNull(results.isEmpty() ? null : results.get(0));
        // Removing from the front means that the next call waits for a new answer and does not see
        // this one again.
        return results.remove(0);
    }
}
