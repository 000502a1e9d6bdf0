/*
 * Robolectric tests of another user's page, reached by user id: its records tab opens the goods
 * detail of a phase bought, its prizes tab opens the won phase as revealed, and pulling up the
 * records loads a second page. Backend state is made with GoodsDetailActivity2Test.buy. rows waits
 * up to 5 s for a tab's list to lay out its first row.
 */
package com.fenberix.yykb.ui.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2Test;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OtherPersonActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static RecyclerView rows(Fragment page) throws Exception {
        final RecyclerView list = ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.pull_to_refresh_recycler_view)).getRecyclerView();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        }, 5000));
        return list;
    }

    @Test
    public void aUsersPageListsItsRecordsAndPrizesWhichOpenTheirGoods() throws Exception {
        UserBaseInfo winner = TestBackend.signIn();
        // The winner buys out goods 1 with the first delay at 0 and 60000 for the other, put back
        // to 60000 in the finally clause; the test then signs in again before opening the winner's
        // page by id.
        TestBackend.backend().setDelays(0, 60000);
        ShelfGoodsInfo phase;
        try {
            phase = GoodsDetailActivity2Test.buy(winner, 1, 0);
        } finally {
            TestBackend.backend().setDelays(60000, 60000);
        }
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonActivity.class).putExtra("extra_user_id", winner.getUserId());
        OtherPersonActivity page = Robolectric.buildActivity(OtherPersonActivity.class, intent).setup().get();
        OtherPersonPagerAdapter pages = (OtherPersonPagerAdapter) ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter();

        RecyclerView records = rows(pages.goldHistoryFragment);
        assertEquals("10元话费卡", ((TextView) records.getChildAt(0).findViewById(R.id.item_name_tv)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // A down and up touch at (20, 30) taps the first record row, which must open the bought
        // phase.
        records.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0));
        records.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 30, 0));
        Intent goods = TestBackend.nextActivity(1000);
        assertEquals(GoodsDetailActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals(phase.getId().intValue(), goods.getIntExtra("goodsId", 0));

        rows(pages.goodsListFragment).getChildAt(0).performClick();
        goods = TestBackend.nextActivity(1000);
        assertEquals(phase.getId().intValue(), goods.getIntExtra("goodsId", 0));
        // The prize row opens the same phase with status 3.
        assertEquals(3, goods.getIntExtra("status", 0));
    }

    @Test
    public void pullingUpTheRecordsAddsTheNextPageBelowTheFirst() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        // Eleven single-share buys of goods 4 give one record more than the first page of ten.
        for (int i = 0; i < 11; i++) {
            GoodsDetailActivity2Test.buy(user, 4, 1);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonActivity.class).putExtra("extra_user_id", user.getUserId());
        OtherPersonActivity page = Robolectric.buildActivity(OtherPersonActivity.class, intent).setup().get();
        Fragment records = ((OtherPersonPagerAdapter) ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter()).goldHistoryFragment;
        final RecyclerView list = rows(records);
        list.scrollToPosition(9);
        // The first page, and the list's "done" gone again.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 1000);
        assertEquals(10, list.getAdapter().getItemCount());
        // A finger drags the list's layout up past its footer, then lets go.
        View pull = ((ViewGroup) records.getView().findViewById(R.id.pull_to_refresh_recycler_view)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y > -400; y -= 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, -400, 0));
        // Waits up to 3 s for the count to change from 10, then expects 11, the first page plus
        // the single remaining record.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() != 10;
            }
        }, 3000);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
