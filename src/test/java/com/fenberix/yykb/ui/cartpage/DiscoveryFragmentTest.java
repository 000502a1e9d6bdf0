package com.fenberix.yykb.ui.cartpage;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.discovery.AnnounceView;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2Test;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.ui.goods.RevealActivity;
import com.fenberix.yykb.ui.sign.SignDialog;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.github.weldalio.bottomnav.BottomNavigation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The event bus keeps the context of its first caller, which may be an earlier test's. */
    static void freshEventBus() throws Exception {
        java.lang.reflect.Field instance = com.fenberix.yykb.event.EventBus2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static RecyclerView openTab() throws Exception {
        freshEventBus();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation)).setCheck(4);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tag_discovery").getView();
        final RecyclerView list = ((PullToRefreshRecyclerView) tab.findViewById(R.id.recycler_view)).getRecyclerView();
        // The sign-in row and the latest-revealed block head the backend's three entries.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 4;
            }
        }, 5000));
        return list;
    }

    @Test
    public void entriesOpenTheirScreensAndTheSignInRowReceivesTheDay() throws Exception {
        TestBackend.signIn();
        RecyclerView list = openTab();
        assertEquals("一元购", ((TextView) list.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(3).performClick();
        assertEquals(OneGoodsListActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());

        ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SignDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        }, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.item0).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.receive_succ).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
    }

    @Test
    public void theRevealCountdownReloadsOnceItEndsAndTheBlockOpensTheRevealedList() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        TestBackend.backend().setDelays(3000, 60000);
        try {
            GoodsDetailActivity2Test.buy(user, 1, 0);
            RecyclerView list = openTab();
            final AnnounceView announce = (AnnounceView) list.getChildAt(1);
            final TextView time = (TextView) announce.findViewById(R.id.announce_time_tv);
            assertEquals(View.VISIBLE, announce.getVisibility());
            assertEquals(View.VISIBLE, time.getVisibility());
            assertEquals("10元话费卡", ((TextView) announce.findViewById(R.id.tv_announce_name)).getText().toString());
            // Once the time is up the block is loaded again and shows the phase revealed.
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return time.getVisibility() == View.GONE;
                }
            }, 30000));
            announce.performClick();
            Intent next = TestBackend.nextActivity(1000);
            assertEquals(RevealActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            TestBackend.backend().setDelays(60000, 60000);
        }
    }
}
