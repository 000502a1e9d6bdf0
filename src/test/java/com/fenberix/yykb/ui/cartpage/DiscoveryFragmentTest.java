/*
 * Robolectric tests of the discovery tab of the main tab screen, run against the shared local test
 * backend. openTab resets the event bus, builds MainTabActivity, switches the bottom navigation to
 * index 4 and drains the main looper. It then waits until the list holds eight adapter items with
 * at least four laid out. Each test clicks rows and reads the intent of the activity that was
 * started from TestBackend.nextActivity. The row helper lays the list out tall so that rows
 * further down also get view holders. The countdown test changes the backend's delays and sets
 * them to 60000, 60000 in finally, so later tests in the same run see those values.
 */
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
import com.fenberix.yykb.ui.h5.article.ArticleWeb;
import com.fenberix.yykb.ui.h5.yykb.FestivalMarketWeb;
import com.fenberix.yykb.ui.sign.SignDialog;
import com.fenberix.yykb.ui.user.activity.CrowdActivity;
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
        // Runs once per class so that the server is up before any test. The same call also returns
        // the base URL that later assertions build on.
        TestBackend.server();
    }

    /** The event bus keeps the context of its first caller, which may be an earlier test's. */
    static void freshEventBus() throws Exception {
        // The field is static, so both set arguments are null. Dropping the held bus makes the
        // next use build a new one for this test. HomeDirectFragmentTest calls this for the same
        // reason.
        java.lang.reflect.Field instance = com.fenberix.yykb.event.EventBus2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static RecyclerView openTab() throws Exception {
        // The reset has to come before the activity is built, so that this activity is the bus's
        // first caller in this test.
        freshEventBus();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation)).setCheck(4);
        // Fragment transactions commit through posted main-thread work. Without idling,
        // findFragmentByTag could return null and getView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tag_discovery").getView();
        final RecyclerView list = ((PullToRefreshRecyclerView) tab.findViewById(R.id.recycler_view)).getRecyclerView();
        // The sign-in row and the latest-revealed block head the backend's six entries.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The child count of at least four matters because callers read getChildAt(3)
                // directly. The assertTrue fails the test if both conditions are not met within
                // 5000 ms.
                return list.getAdapter().getItemCount() == 8 && list.getChildCount() >= 4;
            }
        }, 5000));
        return list;
    }

    /** The row at an adapter position, in the list laid out tall enough for every row. */
    private static View row(RecyclerView list, int position) {
        // A zero measure spec is UNSPECIFIED. Laying out 4000 px tall gives all eight positions
        // view holders. Otherwise findViewHolderForAdapterPosition returns null for rows that are
        // not laid out, and itemView throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void entriesOpenTheirScreensAndTheSignInRowReceivesTheDay() throws Exception {
        TestBackend.signIn();
        RecyclerView list = openTab();
        // Child index 3 equals adapter position 3 only because the list has not been scrolled.
        assertEquals("一元购", ((TextView) list.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(3).performClick();
        assertEquals(OneGoodsListActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());
        // Rows 5 to 7 go through row(), because they may fall outside the default layout height.
        row(list, 5).performClick();
        Intent festival = TestBackend.nextActivity(1000);
        assertEquals(FestivalMarketWeb.class.getName(), festival.getComponent().getClassName());
        // The URL is expected to be on the test server's own origin, which is why the base from
        // TestBackend.server() is prefixed.
        assertEquals(TestBackend.server() + "/hltActivity/views/find/festival.html", festival.getStringExtra("key_url"));
        row(list, 6).performClick();
        Intent article = TestBackend.nextActivity(1000);
        assertEquals(ArticleWeb.class.getName(), article.getComponent().getClassName());
        // The defaults of 0 make a missing extra fail these checks instead of passing unnoticed.
        assertEquals(3, article.getIntExtra("extra_goods_id", 0));
        assertEquals(4, article.getIntExtra("extra_type", 0));
        row(list, 7).performClick();
        assertEquals(CrowdActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());

        ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SignDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        }, 3000));
        // The outcome is judged only by the latest toast's text matching receive_succ.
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
            // A purchase is made through GoodsDetailActivity2Test's helper before the tab is
            // opened, so the tab loads with it already placed.
            GoodsDetailActivity2Test.buy(user, 1, 0);
            RecyclerView list = openTab();
            // Child 1 is the latest-revealed block that follows the sign-in row. It is cast
            // straight to AnnounceView, so a different order of rows throws here.
            final AnnounceView announce = (AnnounceView) list.getChildAt(1);
            final TextView time = (TextView) announce.findViewById(R.id.announce_time_tv);
            final TextView name = (TextView) announce.findViewById(R.id.tv_announce_name);
            assertEquals(View.VISIBLE, announce.getVisibility());
            assertEquals(View.VISIBLE, time.getVisibility());
            assertEquals("10元话费卡", name.getText().toString());
            // Once the time is up the block is loaded again: it shows the next phase to be drawn
            // (the seeded one counting down while it lasts), or else the phase revealed.
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return time.getVisibility() == View.GONE || !"10元话费卡".equals(name.getText().toString());
                }
            }, 30000));
            // Whichever branch ended the wait, clicking the block must start RevealActivity.
            announce.performClick();
            Intent next = TestBackend.nextActivity(1000);
            assertEquals(RevealActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // This runs in finally, so the delays are set back even when an assertion above fails.
            TestBackend.backend().setDelays(60000, 60000);
        }
    }
}
