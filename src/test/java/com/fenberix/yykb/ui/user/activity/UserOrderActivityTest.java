/*
 * Exercises the user's order list screen against the test backend. Orders are created directly
 * through OrderHandler, then the screen's tabs are driven by clicks, menu items and dialogs. Each
 * change is checked both on screen and by asking the backend for the pending count. user is set by
 * signInWithOrder and read by order and pendingOrders, so signInWithOrder must run first in each
 * test. rows polls the current tab until it holds an expected number of rows and returns that list
 * so the test can click in it.
 */
package com.fenberix.yykb.ui.user.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.order.AddNewMultiGoodsTranReq;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranReq;
import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.http.Response.order.AddNewMultiGoodsTranResp;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranResp;
import com.fenberix.yykb.http.Response.user.DeliveryResp;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.user.order.BaseListFragment;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest {

    /**
     * Set per test by signInWithOrder; order and pendingOrders send its id along with
     * TokenManager.token.
     */
    private UserBaseInfo user;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** A user with an address and an order of direct goods (a T-shirt, 49 yuan) made on the server. */
    private String signInWithOrder() throws Exception {
        user = TestBackend.signIn();
        TestBackend.addDelivery(user);
        return order();
    }

    /**
     * Looks up the user's addresses to take the first one's id, then creates one new pending order
     * for goods "1" and returns its transaction id; calling it twice gives the two rows the tests
     * start with.
     */
    private String order() throws Exception {
        DeliveryReq list = new DeliveryReq();
        list.setUserId(user.getUserId());
        list.setTokenId(TokenManager.token);
        AddNewMultiGoodsTranReq req = new AddNewMultiGoodsTranReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setGoodsId("1");
        req.setGoodsType("1");
        req.setBuyCount("1");
        // get(0) needs at least one address, which signInWithOrder adds before the first call.
        req.setUserDeliveryId(((DeliveryResp) new UserHandler().delivery(list)).getUserDeliverys().get(0).getId());
        req.setIsShoppingCart(2);
        req.setIsRedPacketBuy(2);
        return ((AddNewMultiGoodsTranResp) new OrderHandler().addNewMultiGoodsTran(req)).getTransactionId();
    }

    /**
     * Only page 0 is asked for, which is enough for the one or two orders these tests make.
     */
    private int pendingOrders() throws Exception {
        QueryUserPendingGoodsTranReq req = new QueryUserPendingGoodsTranReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setPage(0);
        return ((QueryUserPendingGoodsTranResp) new OrderHandler().queryUserPendingGoodsTran(req)).getInfoList().size();
    }

    /** The current tab's list once it holds the given number of rows. */
    private static RecyclerView rows(final UserOrderActivity orders, final int count) throws Exception {
        // The one-element array lets the lambda hand the list it found back out to the caller.
        final RecyclerView[] list = new RecyclerView[1];
        assertTrue(TestBackend.runUntil(() -> {
                BaseListFragment page = (BaseListFragment) orders.getCurrentFragment();
                list[0] = page == null || page.getView() == null ? null
                        : ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.recycler_view)).getRecyclerView();
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
            }, 5000));
        return list[0];
    }

    /**
     * Needs the row at position to be laid out, since findViewHolderForAdapterPosition gives null
     * otherwise; callers wait with rows first.
     */
    private static void click(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /**
     * The latest dialog may be a support-library AlertDialog or a platform one; in either case its
     * positive button is the one that confirms.
     */
    private static void confirmDialog() {
        Dialog shown = ShadowDialog.getLatestDialog();
        (shown instanceof AlertDialog ? ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    private static void showTab(UserOrderActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.widget_user_viewpager)).setCurrentItem(tab);
        // Idling runs the work posted by the page change, so the new tab's fragment exists before
        // rows polls it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidOrdersArePaidFromTheirRowOrDeletedBySwipeOrInEditMode() throws Exception {
        String first = signInWithOrder();
        order();
        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        // Both orders are listed, and the first one created sits at position 1, as the transaction
        // id check below shows.
        RecyclerView list = rows(orders, 2);

        // Pay: the confirm screen updates this pending order (entry 4).
        click(list, 1, R.id.item_no_order_pay);
        Intent pay = TestBackend.nextActivity(5000);
        assertEquals(ConfirmableOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(first, pay.getStringExtra("extra_transaction_id"));
        // The test checks that the confirm screen receives this pending order's transaction id
        // together with entry 4.
        assertEquals(4, pay.getIntExtra("extra_entry", 0));

        // The swipe row's delete, after a confirm.
        click(list, 1, R.id.order_swipe_delete_tv);
        // The row is deleted only after the confirm dialog's positive button; the list then drops
        // to one row, and the backend agrees.
        confirmDialog();
        list = rows(orders, 1);
        assertEquals(1, pendingOrders());

        // Edit mode: pick the row, delete the picked ones.
        shadowOf(orders).clickMenuItem(R.id.cart_edit_menu);
        // The edit menu switches edit mode on, and idling lets the rows show their check boxes
        // before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(list, 0, R.id.item_order_cb);
        // The format fills in the picked count, 1 here.
        assertEquals(orders.getString(R.string.yykb_order_selected_cnt_format, 1),
                ((TextView) orders.findViewById(R.id.order_select_goods_cnt_tv)).getText().toString());
        orders.findViewById(R.id.order_delete_btn).performClick();
        confirmDialog();
        rows(orders, 0);
        assertEquals(0, pendingOrders());
        // The emptied tab says so, and refuses the edit mode.
        ViewGroup empty = ((PullToRefreshRecyclerView) orders.getCurrentFragment().getView().findViewById(R.id.recycler_view)).getEmptyView();
        // Child 0 of the empty view holds the default no-data text.
        assertEquals(orders.getString(R.string.ydg_empty_view_default_no_data), ((TextView) empty.getChildAt(0)).getText().toString());
        shadowOf(orders).clickMenuItem(R.id.cart_edit_menu);
        // With no rows left, the edit menu is refused with a toast instead of entering edit mode.
        assertEquals("没有未完成订单，无法编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowPickedBeforeLeavingEditModeIsNotDeletedWithTheNextPick() throws Exception {
        signInWithOrder();
        order();
        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        RecyclerView list = rows(orders, 2);
        shadowOf(orders).clickMenuItem(R.id.cart_edit_menu);
        shadowOf(Looper.getMainLooper()).idle();
        click(list, 0, R.id.item_order_cb);
        // Finished, then edited again: only the second row is picked and deleted.
        shadowOf(orders).clickMenuItem(R.id.cart_edit_menu);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(orders).clickMenuItem(R.id.cart_edit_menu);
        shadowOf(Looper.getMainLooper()).idle();
        click(list, 1, R.id.item_order_cb);
        orders.findViewById(R.id.order_delete_btn).performClick();
        confirmDialog();
        rows(orders, 1);
        assertEquals(1, pendingOrders());
    }

    @Test
    public void aPaidOrderTakesAMessageThenIsShippedReceivedAndShowsItsDelivery() throws Exception {
        // paid holds the order's transaction id, which becomes the orderId of the pay request
        // below.
        String paid = signInWithOrder();
        // Paid through the pay page, which only a test can have answer paid.
        TestBackend.backend().setPaid(true);
        // The amount 49 matches the order's T-shirt price, and setPaid(true) makes the backend
        // record the order as paid.
        new URL(TestBackend.server() + "/order/request.do?orderId=" + paid + "&userId=" + user.getUserId()
                + "&payType=30&payAmt=49").openStream().close();
        TestBackend.backend().setPaid(false);
        UserOrderActivity orders = Robolectric.buildActivity(UserOrderActivity.class).setup().get();

        // Tab 1 lists the paid order, where a message can be left for it.
        showTab(orders, 1);
        click(rows(orders, 1), 0, R.id.item_no_order_say);
        Dialog say = ShadowDialog.getLatestDialog();
        ((EditText) say.findViewById(R.id.order_dialog_say_et)).setText("请尽快发货");
        say.findViewById(R.id.order_dialog_send_tv).performClick();
        // The toast appears once the backend accepts the message, so it is polled for.
        assertTrue(TestBackend.runUntil(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The backend's delays are changed for the receive and detail steps, and the finally block
        // restores them to 60000, 60000 even if an assertion fails.
        TestBackend.backend().setDelays(60000, 0);
        try {
            showTab(orders, 2);
            // Confirming receipt on tab 2 moves the order out of that tab, leaving it empty.
            click(rows(orders, 1), 0, R.id.item_no_order_confirm);
            confirmDialog();
            rows(orders, 0);

            showTab(orders, 3);
            click(rows(orders, 1), 0, R.id.item_no_order_detail);
            final View[] detail = new View[1];
            // The detail dialog appears only after the backend answers, so the latest dialog is
            // polled until it holds the order-number view.
            assertTrue(TestBackend.runUntil(() -> {
                    detail[0] = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_order_num);
                    return detail[0] != null;
                }, 5000));
            assertTrue(((TextView) detail[0]).getText().toString().startsWith("快递单号 YK"));
        } finally {
            TestBackend.backend().setDelays(60000, 60000);
        }
    }
}
