/*
 * Checks the buy-record list, the money-record pages and the prize list of a user who has paid for
 * shares. Before each test, a new user is signed in and given an address. buy looks up that
 * address, places an order through OrderHandler, and then calls the backend's pay URL while the
 * backend's paid flag is set. until polls for up to 5000 ms, and list unwraps the RecyclerView
 * inside the pull-to-refresh view.
 */
package com.fenberix.yykb.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.order.AddNewMultiGoodsTranReq;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.BindReq;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.http.Response.order.AddNewMultiGoodsTranResp;
import com.fenberix.yykb.http.Response.user.DeliveryResp;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy records, money records and prizes of a user who has bought one-coin shares. */
@RunWith(RobolectricTestRunner.class)
public class UserRecordsTest {

    /**
     * Replaced before each test, so every test starts with its own user and no earlier records.
     */
    private UserBaseInfo user;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** A signed-in user with an address. */
    @Before
    public void signIn() throws Exception {
        user = TestBackend.signIn();
        // buy uses the first delivery the server lists, so an address must exist before any
        // purchase.
        TestBackend.addDelivery(user);
    }

    /** Shares of a one-coin goods ordered, then paid through the pay page, which only a test can have answer paid. */
    private void buy(int stockGoodsId, int shares) throws Exception {
        DeliveryReq list = new DeliveryReq();
        list.setUserId(user.getUserId());
        list.setTokenId(TokenManager.token);
        AddNewMultiGoodsTranReq req = new AddNewMultiGoodsTranReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setGoodsId(String.valueOf(stockGoodsId));
        req.setGoodsType("2");
        req.setBuyCount(String.valueOf(shares));
        // The first delivery's id comes from the server, since the address was added there in
        // signIn.
        req.setUserDeliveryId(((DeliveryResp) new UserHandler().delivery(list)).getUserDeliverys().get(0).getId());
        req.setIsShoppingCart(2);
        req.setIsRedPacketBuy(2);
        // The transaction id becomes the orderId of the pay request below.
        String order = ((AddNewMultiGoodsTranResp) new OrderHandler().addNewMultiGoodsTran(req)).getTransactionId();
        // The flag is set only around the pay request; payAmt equals the share count, so buy(3, 2)
        // pays 2, which matches the money test's totals of 2.0.
        TestBackend.backend().setPaid(true);
        // openStream sends the GET request; the response body is not needed and is closed unread.
        new URL(TestBackend.server() + "/order/request.do?orderId=" + order + "&userId=" + user.getUserId()
                + "&payType=22&payAmt=" + shares).openStream().close();
        TestBackend.backend().setPaid(false);
    }

    private static boolean until(Callable<Boolean> condition) throws Exception {
        return TestBackend.runUntil(condition, 5000);
    }

    private static RecyclerView list(android.app.Activity screen) {
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.pull_to_refresh_recycler_view)).getRecyclerView();
    }

    @Test
    public void buyRecordsListWhatWasBoughtAndATapOpensItsGoods() throws Exception {
        buy(3, 2);
        UserGoldRecordActivity records = Robolectric.buildActivity(UserGoldRecordActivity.class).setup().get();
        RecyclerView rows = list(records);
        // Both record fields are read only after the adapter shows the single row that buy(3, 2)
        // created.
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("智能手机", records.records.get(0).getGoodsName());

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up event comes 50 ms after the down event and goes to the list itself, so the list's
        // own tap handling opens the goods.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent goods = shadowOf(records).getNextStartedActivity();
        assertEquals(GoodsDetailActivity2.class.getName(), goods.getComponent().getClassName());
        // The goods screen receives the record's shelf goods id as "goodsId".
        assertEquals(records.records.get(0).getShelfGoodsId().intValue(), goods.getIntExtra("goodsId", 0));
    }

    @Test
    public void moneyRecordsShowTheRechargeAndTheSpendingWithTheirTotals() throws Exception {
        buy(3, 2);
        UserMoneyRecordActivity money = Robolectric.buildActivity(UserMoneyRecordActivity.class).setup().get();
        ViewPager pages = (ViewPager) money.findViewById(R.id.view_pager);
        // Each of the two pages must show one row and a total of 2.0, both from the single
        // purchase of 2 shares.
        for (int page = 0; page < 2; page++) {
            pages.setCurrentItem(page);
            // instantiateItem returns the fragment the pager already holds for that page, which
            // gives access to its view.
            View shown = ((android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, page)).getView();
            ListView rows = (ListView) shown.findViewById(R.id.refresh_list_view);
            TextView total = (TextView) shown.findViewById(R.id.total_content_tv);
            assertTrue(until(() -> rows.getAdapter().getCount() == 1
                    && total.getText().toString().equals(money.getString(R.string.money_record_total_format, 2.0))));
        }
    }

    @Test
    public void aPrizeIsReceivedOnlyWithABoundPhoneAndAnSmsCheck() throws Exception {
        // Drawn at once: whatever is left of the 10-yuan card's phase, then a whole phase of it.
        TestBackend.backend().setDelays(0, 60000);
        // The finally block puts both delays back to 60000 even if a purchase fails, so no later
        // test inherits the zero delay.
        try {
            buy(1, 5);
            buy(1, 5);
        } finally {
            TestBackend.backend().setDelays(60000, 60000);
        }
        UserGoodsListActivity prizes = Robolectric.buildActivity(UserGoodsListActivity.class).setup().get();
        RecyclerView rows = list(prizes);
        // At least one prize has to appear; the steps below use only row 0.
        assertTrue(until(() -> rows.getAdapter().getItemCount() >= 1));
        // A tap on the prize, not yet received, opens its goods, whose phase is drawn.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextActivity waits up to 1000 ms for the started intent; a status of 3 is what a drawn
        // phase passes here.
        Intent goods = TestBackend.nextActivity(1000);
        assertEquals(GoodsDetailActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals(3, goods.getIntExtra("status", 0));

        // Without a bound phone, the op button shows the bind toast and starts InputPhoneActivity
        // with auth type 2.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_item_op_btn).performClick();
        Intent bind = TestBackend.nextActivity(5000);
        assertEquals(prizes.getString(R.string.yykb_receive_need_to_bind_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(InputPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra("extra_auth_type", 0));

        // The phone bound as the bind screens do it.
        String phone = "13" + String.format("%09d", Long.parseLong(user.getUserId()));
        AuthCodeReq send = new AuthCodeReq();
        send.setUserId(user.getUserId());
        send.setPhone(phone);
        send.setType(2);
        // authCode makes the backend hold a code for the phone, and bind reads it back through
        // smsCode.
        new UserHandler().authCode(send);
        BindReq req = new BindReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setPhone(phone);
        req.setCode(TestBackend.backend().smsCode(phone));
        new UserHandler().bind(req);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_item_op_btn).performClick();
        // After the phone is bound, the op button opens the code check instead of the bind screen.
        assertTrue(until(() -> TestBackend.backend().smsCode(phone) != null));
        Dialog check = ShadowDialog.getLatestDialog();
        EditText code = (EditText) check.findViewById(R.id.auth_code_et);
        // An extra digit makes the code wrong: the test expects the error toast, and the dialog
        // stays open.
        code.setText(TestBackend.backend().smsCode(phone) + "0");
        check.findViewById(R.id.next_btn).performClick();
        assertTrue(until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(check.isShowing());
        // With the right code, a GoodsDetailDialog is shown, and its first description line must
        // hold the card number.
        code.setText(TestBackend.backend().smsCode(phone));
        check.findViewById(R.id.next_btn).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof GoodsDetailDialog));
        assertEquals("卡号 8800 0000 0001",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.goods_desc_01_tv)).getText().toString());
    }
}
