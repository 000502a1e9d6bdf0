/*
 * Tests the home tab that MainTabActivity shows when it opens, without switching tabs. After
 * sign-in and an event-bus reset, it waits for the banner header and three goods rows, then checks
 * the first goods row's name and price text. A tap on a goods row and a tap on the banner page in
 * view must each start DirectDetailActivity, with goodsId 2 and 1 respectively.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeDirectFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void homeTabListsTheDirectGoodsUnderTheBannerAndOpensTheirDetail() throws Exception {
        TestBackend.signIn();
        DiscoveryFragmentTest.freshEventBus();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The list is looked up on the activity itself, so it is the list of the tab shown at
        // start.
        final RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.recycler_view)).getRecyclerView();
        // The banner header and the backend's three direct goods.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four items is one banner row plus three goods. At least three laid-out children
                // covers the indexes 0 to 2 read below.
                return list.getAdapter().getItemCount() == 4 && list.getChildCount() >= 3;
            }
        }, 5000));
        ConvenientBanner banner = (ConvenientBanner) list.getChildAt(0).findViewById(R.id.banner);
        assertTrue(banner.a());
        assertEquals("纯棉T恤", ((TextView) list.getChildAt(1).findViewById(R.id.home_item_name_tv)).getText().toString());
        // The expected text comes from the same price_yuan format with 49.0, so the check follows
        // whatever that string resource says.
        assertEquals(main.getString(R.string.price_yuan, 49.0), ((TextView) list.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());

        list.getChildAt(2).performClick();
        Intent next = TestBackend.nextActivity(1000);
        assertEquals(DirectDetailActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 keeps a missing extra apart from any real id.
        assertEquals(2, next.getIntExtra("goodsId", -1));

        // The page in view is the first banner, which leads to its direct goods.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // A ViewPager keeps neighbouring pages laid out beside the current one. Only the page
        // whose left edge equals scrollX is the one in view. For example, with 480-px pages and
        // scrollX 480, only the page at left 480 is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        next = TestBackend.nextActivity(1000);
        assertEquals(DirectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("goodsId", -1));
    }
}
