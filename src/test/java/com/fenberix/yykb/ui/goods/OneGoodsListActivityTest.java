/*
 * Robolectric tests of the one-coin goods list: its price tab reverses the sort on each click, a
 * row's buy button goes through the count pop-up to the order screen, and its cart icon adds the
 * goods to the backend cart and to the badge. firstIs polls for up to 5 s until the list has
 * loaded and its first row shows a given name, returning false instead of failing.
 */
package com.fenberix.yykb.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.cart.CartGoods;
import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneGoodsListActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static boolean firstIs(final RecyclerView list, final String name) throws Exception {
        return TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for all five items and at least one laid-out row before reading the first
                // row's name.
                return list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0
                        && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.home_item_name_tv)).getText().toString());
            }
        }, 5000);
    }

    @Test
    public void thePriceTabSortsTheGoodsListHighestFirstThenLowestFirst() throws Exception {
        TestBackend.signIn();
        OneGoodsListActivity screen = Robolectric.buildActivity(OneGoodsListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        // The first click on the price tab sorts highest first and a second click on the same tab
        // sorts lowest first.
        screen.findViewById(R.id.tab2_root).performClick();
        assertTrue(firstIs(list, "智能手机"));
        screen.findViewById(R.id.tab2_root).performClick();
        assertTrue(firstIs(list, "10元话费卡"));
    }

    @Test
    public void buyGoesThroughTheCountPopUpToTheOrderAndTheCartIconAddsToTheCart() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        OneGoodsListActivity screen = Robolectric.buildActivity(OneGoodsListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        screen.findViewById(R.id.tab2_root).performClick();
        assertTrue(firstIs(list, "智能手机"));

        list.getChildAt(0).findViewById(R.id.home_item_buy_btn).performClick();
        Intent popUp = TestBackend.nextActivity(3000);
        assertEquals(BuyPopActivity.class.getName(), popUp.getComponent().getClassName());
        // The list launches the pop-up with enter 1.
        assertEquals(1, popUp.getIntExtra("enter", 0));
        // The pop-up answers the count chosen (its own test is the main screens' area's).
        Intent chosen = new Intent().putExtra("buy_cnt", 2).putExtra("pay_money", 200)
                .putExtra("data", (android.os.Parcelable) popUp.getParcelableExtra("data"));
        shadowOf(screen).receiveResult(popUp, Activity.RESULT_OK, chosen);
        Intent order = TestBackend.nextActivity(1000);
        assertEquals(ConfirmableOrderActivity.class.getName(), order.getComponent().getClassName());
        // Entry 1 marks the list as the source, and goods 3 is the top row after the highest-first
        // sort.
        assertEquals(1, order.getIntExtra("extra_entry", 0));
        // Here the goods arrive as a parcelable list, while the detail screen sends them as a
        // serializable extra.
        ArrayList<MultiOrderDetail> goods = order.getParcelableArrayListExtra("extra_goods");
        assertEquals(Integer.valueOf(2), goods.get(0).getBuyCount());
        assertEquals(Integer.valueOf(3), goods.get(0).getGoodsId());

        // The cart icon flies the goods to the cart: the backend holds it and the badge counts it.
        list.getChildAt(0).findViewById(R.id.home_item_add_cart_iv).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.yykb_add_cart_succ).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        // One add makes the badge read 1; the backend cart is then read over HTTP with the
        // signed-in token to check the same goods id 3 and goods type 2.
        assertEquals("1", ((TextView) screen.findViewById(R.id.menu_cart_cnt_tv)).getText().toString());
        QueryNewShoppingCartReq req = new QueryNewShoppingCartReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        List<CartGoods> cart = ((QueryNewShoppingCartResp) new ShoppingCartHandler().queryNewShoppingCart(req)).getCartList();
        assertEquals(Integer.valueOf(3), cart.get(0).getGoodsId());
        assertEquals(Integer.valueOf(2), cart.get(0).getGoodsType());
    }
}
