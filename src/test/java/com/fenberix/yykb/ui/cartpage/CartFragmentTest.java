/*
 * Checks the cart tab of the main screen against the test backend. openCartTab signs in a fresh
 * user, clears the shared item cache and count, and detaches the cart helper's listeners by
 * reflection. It then builds the main tabs and switches to the cart item, so each test starts from
 * an empty cart with one listening screen. The cart fragment hosts a child fragment tagged
 * tag_empty or tag_not_empty, which content looks up, and until polls for up to 5000 ms. The first
 * test covers the empty view's recommendations and its go-buy button. The second fills the cart
 * and walks through editing, deleting and settling.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.widget.FFragmentTabHost;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.github.weldalio.bottomnav.BottomNavigation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The main tabs with the cart tab shown, for a new user whose cart the test fills. */
    private UserBaseInfo user;

    /**
     * openCartTab sets user, which the second test later uses to query the server-side cart
     * directly.
     */
    private MainTabActivity openCartTab() throws Exception {
        user = TestBackend.signIn();
        // The count and the cache are static and survive earlier tests in the run, so both are
        // reset before the new user's cart loads.
        CartItemCache.totalCount = 0;
        CartItemCache.clear();
        // The cart screens of earlier tests still listen to the app-wide helper and would load
        // this user's cart into the shared item cache too.
        Field listeners = CartHelper.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        // Setting the private listeners field to null detaches every earlier screen at once. This
        // depends on the field keeping the name listeners.
        listeners.set(CartHelper.getInstance(), null);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation)).setCheck(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment content(MainTabActivity main, String tag) {
        // The empty and filled views are children of the cart fragment, so they are found through
        // its child fragment manager, not the activity's.
        Fragment cart = main.getSupportFragmentManager().findFragmentByTag("tag_cart");
        return cart.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static boolean until(Callable<Boolean> condition) throws Exception {
        return TestBackend.runUntil(condition, 5000);
    }

    @Test
    public void anEmptyCartShowsHotRecommendationsAndGoBuyOpensTheHomeTab() throws Exception {
        final MainTabActivity main = openCartTab();
        final CartEmptyFragment empty = (CartEmptyFragment) content(main, "tag_empty");
        final RecyclerView list = (RecyclerView) empty.getView().findViewById(R.id.recycler_view);
        // Recommendations come from the server, so the wait runs until the list has rows. The row
        // count must then equal the fragment's recommendList size.
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(empty.recommendList.size(), list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Go buy must switch back to the home tab, tag_main.
        empty.getView().findViewById(R.id.cart_go_to_buy_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tag_main", ((FFragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void addingSwapsInTheListWhereCountsAreEditedRowsDeletedAndTheRestSettled() throws Exception {
        final MainTabActivity main = openCartTab();
        // One-coin shares of stock goods 2, and a direct goods (id 1).
        CartHelper.getInstance().addToCart(2, 2, 1);
        CartHelper.getInstance().addToCart(1, 1, 1);
        // The filled view replaces the empty one under tag_not_empty. The wait checks both its
        // type and a count of 2 rows.
        assertTrue(until(() -> {
                Fragment list = content(main, "tag_not_empty");
                return list instanceof CartFragment2 && ((CartFragment2) list).adapter.getItemCount() == 2;
            }));
        CartFragment2 cart = (CartFragment2) content(main, "tag_not_empty");
        // The cart list may be asked for more than once as the tab settles; a late answer would
        // rebuild the rows under the edit, so the loads are let finish first.
        assertTrue(until(() -> !TestBackend.requestsUnderWay()));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((PullToRefreshRecyclerView) cart.getView().findViewById(R.id.recycler_view)).getRecyclerView();

        // Edit: one more share on the first row, the second row deleted after the confirm dialog.
        shadowOf(main).clickMenuItem(R.id.cart_edit_menu);
        shadowOf(Looper.getMainLooper()).idle();
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // One add click moves the first row's count from 1 to 2.
        first.findViewById(R.id.home_add_btn).performClick();
        assertEquals("2", ((TextView) first.findViewById(R.id.home_buy_menu_et)).getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final CartFragment2 shown = cart;
        assertTrue(until(() -> shown.adapter.getItemCount() == 1 && CartItemCache.totalCount == 1));
        QueryNewShoppingCartReq req = new QueryNewShoppingCartReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        // Querying the server directly shows that the delete reached it: one entry is left, of
        // goods type 2, which is the edited row.
        QueryNewShoppingCartResp held = (QueryNewShoppingCartResp) new ShoppingCartHandler().queryNewShoppingCart(req);
        assertEquals(1, held.getCartList().size());
        assertEquals(2, held.getCartList().get(0).getGoodsType().intValue());

        // A delete ends the editing; pick the row and settle: the confirm screen gets the edited count.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cb).performClick();
        TextView settle = (TextView) cart.getView().findViewById(R.id.cart_op_btn);
        // With the one remaining row selected, the settle button shows the balance format with 1.
        assertEquals(main.getString(R.string.yykb_cart_balance_format, 1), settle.getText().toString());
        settle.performClick();

        Intent next = TestBackend.nextActivity(1000);
        assertEquals(ConfirmableOrderActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<MultiOrderDetail> goods = next.getParcelableArrayListExtra("extra_goods");
        // The confirm screen receives the edited buy count of 2, extra_entry 5, and the id of the
        // remaining server entry as a string.
        assertEquals(2, goods.get(0).getBuyCount().intValue());
        assertEquals(5, next.getIntExtra("extra_entry", 0));
        assertEquals(String.valueOf(held.getCartList().get(0).getId()), next.getStringExtra("extra_cart_id"));
    }
}
