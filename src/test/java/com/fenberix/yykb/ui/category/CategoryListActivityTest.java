/*
 * Tests the category screens against the test backend. A helper waits until a list shows exactly a
 * given number of rows, and another builds CategoryDetailActivity straight from category extras.
 * One test follows the goods list's menu to the categories and checks the extras a row and the
 * "all" entry send. Another adds one goods to the cart, buys another through the BuyPopActivity
 * result, and opens its detail. The last waits for the empty tip of a category without goods.
 */
package com.fenberix.yykb.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static RecyclerView list(Activity screen, final int items) throws Exception {
        final RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts must equal items exactly, so every row is laid out and getChildAt(i)
                // is position i. A list longer than the screen could never meet this.
                return list.getAdapter().getItemCount() == items && list.getChildCount() == items;
            }
        }, 5000));
        return list;
    }

    private static CategoryDetailActivity detail(int categoryId, String name) {
        // The extras carry the same keys and values as the intent the category list sends, as
        // checked in the first test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", name);
        return Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theGoodsListMenuOpensTheCategoriesAndARowItsGoods() throws Exception {
        TestBackend.signIn();
        OneGoodsListActivity goods = Robolectric.buildActivity(OneGoodsListActivity.class).setup().get();
        shadowOf(goods).clickMenuItem(R.id.menu_category);
        Intent next = TestBackend.nextActivity(1000);
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());

        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class, next).setup().get();
        // The backend's category list yields five rows.
        RecyclerView list = list(categories, 5);
        list.getChildAt(2).performClick();
        next = TestBackend.nextActivity(1000);
        assertEquals(CategoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("category_id", 0));
        assertEquals("家用电器", next.getStringExtra("category_name"));
        // The "all" entry sends Integer.MIN_VALUE as its id. With a default of 0, a missing extra
        // fails the check.
        list.getChildAt(0).findViewById(R.id.category_all_root).performClick();
        assertEquals(Integer.MIN_VALUE, TestBackend.nextActivity(1000).getIntExtra("category_id", 0));
    }

    @Test
    public void categoryGoodsAreBoughtAddedToTheCartAndOpened() throws Exception {
        TestBackend.signIn();
        CategoryDetailActivity screen = detail(2, "家用电器");
        assertEquals("家用电器", screen.getTitle().toString());
        RecyclerView list = list(screen, 2);
        assertEquals("电饭煲", ((TextView) list.getChildAt(0).findViewById(R.id.goods_name_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.goods_add_to_cart_iv).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.yykb_add_cart_succ).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        // The cart badge in the menu shows the count after the single add above.
        assertEquals("1", ((TextView) screen.findViewById(R.id.menu_cart_cnt_tv)).getText().toString());

        list.getChildAt(1).findViewById(R.id.goods_buy_btn).performClick();
        Intent popUp = TestBackend.nextActivity(3000);
        assertEquals(BuyPopActivity.class.getName(), popUp.getComponent().getClassName());
        // The popup gets enter 3, and the order screen later gets extra_entry 3, so the entry
        // value is carried through.
        assertEquals(3, popUp.getIntExtra("enter", 0));
        // Builds the result intent as the popup would return it: a quantity of 4 and the popup's
        // own data parcel. The cast selects the Parcelable overload of putExtra.
        Intent chosen = new Intent().putExtra("buy_cnt", 4).putExtra("data", (android.os.Parcelable) popUp.getParcelableExtra("data"));
        // Delivers the result to the screen for the request that started popUp, which is what
        // starts the order screen.
        shadowOf(screen).receiveResult(popUp, Activity.RESULT_OK, chosen);
        Intent order = TestBackend.nextActivity(1000);
        assertEquals(ConfirmableOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("extra_entry", 0));

        list.getChildAt(1).performClick();
        Intent goods = TestBackend.nextActivity(1000);
        assertEquals(GoodsDetailActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("status", 0));
    }

    @Test
    public void aCategoryWithoutGoodsShowsItsEmptyTip() throws Exception {
        TestBackend.signIn();
        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        // Row 4 is the category the backend has no goods for.
        list(categories, 5).getChildAt(4).performClick();
        Intent next = TestBackend.nextActivity(1000);
        assertEquals("图书文具", next.getStringExtra("category_name"));
        final CategoryDetailActivity screen = Robolectric.buildActivity(CategoryDetailActivity.class, next).setup().get();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is true only when the tip and all its ancestors are visible, so a hidden
                // empty view with the right text does not pass.
                TextView tip = (TextView) screen.findViewById(R.id.ydg_empty_view_tv);
                return tip.isShown() && screen.getString(R.string.yykb_category_empty_tip).equals(tip.getText().toString());
            }
        }, 3000));
    }
}
