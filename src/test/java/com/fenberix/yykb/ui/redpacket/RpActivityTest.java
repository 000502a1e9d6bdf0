/*
 * Drives the red-packet screen against the test backend under Robolectric. Each test signs in,
 * builds RpActivity, pulls the tab fragments out of its ViewPager adapter, and waits through
 * TestBackend.runUntil for loaded content before asserting on views. The first test receives the
 * day-one sign-in reward through SignRequest, then checks the usable tab's row and the used tab's
 * empty tip. The second test receives nothing and checks that the usable tab swaps in its empty
 * fragment with a goods list, and that its buy button leaves for MainTabActivity.
 * receiveFirstDayPacket is public so other test classes can seed a red packet with it.
 */
package com.fenberix.yykb.ui.redpacket;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.sign.ReceiveCallback;
import com.fenberix.yykb.ui.sign.SignRequest;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.github.weldalio.lrv.LrvIds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RpActivityTest {

    /**
     * Runs once for the class, before any test, so every test here talks to the backend that
     * TestBackend.server() sets up.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theUsableTabListsTheSignInPacketAndTheUsedTabShowsItsEmptyTip() throws Exception {
        TestBackend.signIn();
        // The packet is received before the activity is built, so the usable tab's first load can
        // already see it.
        receiveFirstDayPacket();
        RpActivity activity = Robolectric.buildActivity(RpActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(activity.getString(R.string.yykb_rp_title_01), pager.getAdapter().getPageTitle(0));

        // The test relies on getItem(0) returning the fragment the pager shows, not a fresh one;
        // that fragment then places a list or an empty fragment in rp_usable_container.
        final Fragment usable = ((RpPagerAdapter) pager.getAdapter()).getItem(0);
        // The wait's result is not asserted here; if it runs out, the cast or the count check
        // below fails the test instead.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment shown = usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container);
                return shown instanceof RpRecentFragment && ((RpRecentFragment) shown).adapter.getItemCount() > 0;
            }
        }, 5000);
        RpRecentFragment recent = (RpRecentFragment) usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container);
        RecyclerView rows = ((PullToRefreshRecyclerView) recent.getView().findViewById(R.id.recycler_view)).getRecyclerView();
        // Robolectric does not lay views out by itself; without this measure and layout pass the
        // RecyclerView has no child views and getChildAt(0) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("新人红包", ((TextView) rows.getChildAt(0).findViewById(R.id.rp_item_name)).getText().toString());
        assertEquals("1元红包", ((TextView) rows.getChildAt(0).findViewById(R.id.rp_item_desc)).getText().toString());

        pager.setCurrentItem(1);
        final RpUsedFragment used = (RpUsedFragment) ((RpPagerAdapter) pager.getAdapter()).getItem(1);
        final TextView tip = (TextView) ((PullToRefreshRecyclerView) used.getView().findViewById(R.id.recycler_view))
                .getEmptyView().findViewById(LrvIds.ydg_empty_view_tv);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tip.getText().toString().equals(used.getString(R.string.yykb_rp_used_empty_tip));
            }
        }, 3000);
        assertEquals(activity.getString(R.string.yykb_rp_used_empty_tip), tip.getText().toString());
    }

    @Test
    public void withNoUsablePacketTheEmptyPageRecommendsGoodsAndSendsTheUserShopping() throws Exception {
        TestBackend.signIn();
        RpActivity activity = Robolectric.buildActivity(RpActivity.class).setup().get();
        final Fragment usable = ((RpPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A signed-in user with no received packet should get the empty fragment in the
                // usable tab's container rather than the list.
                return usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container) instanceof RpUsableEmptyFragment;
            }
        }, 5000);
        final RecyclerView goods = (RecyclerView) usable.getChildFragmentManager()
                .findFragmentById(R.id.rp_usable_container).getView().findViewById(R.id.recycler_view);
        // The goods list is waited for separately, since the empty fragment can be in place before
        // its adapter has any rows.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter().getItemCount() > 0;
            }
        }, 5000);
        assertEquals(View.VISIBLE, goods.getVisibility());
        // The buy button is looked up in the usable tab's own view, not in the child fragment's.
        usable.getView().findViewById(R.id.cart_go_to_buy_btn).performClick();
        Intent main = TestBackend.nextActivity(1000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        // Going shopping also closes the red-packet screen.
        assertTrue(activity.isFinishing());
    }

    /** The first day's sign-in reward, a red packet, received through the app. */
    public static void receiveFirstDayPacket() throws Exception {
        // A one-element array lets the anonymous callback write a result that the method can read,
        // since captured locals must be final.
        final boolean[] received = new boolean[1];
        new SignRequest(RuntimeEnvironment.getApplication()).receiveReward(1, new ReceiveCallback() {
            @Override
            public void onResult(boolean success) {
                received[0] = success;
            }
        });
        // The wait's result is ignored and the assertion below decides: a failed or missing
        // callback leaves received[0] false.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received[0];
            }
        }, 3000);
        assertTrue(received[0]);
        // Runs any tasks still queued on the main looper, so work posted after the callback is
        // done before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
