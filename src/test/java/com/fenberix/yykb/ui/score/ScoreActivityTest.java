/*
 * Checks the score screen against the test backend. One test earns score by receiving the day-two
 * sign-in reward, then verifies the header balance, the single history row and where the two
 * buttons lead; the other test checks an account with no score. Day one's reward is a red packet,
 * so the first test borrows RpActivityTest.receiveFirstDayPacket and shifts the backend's day
 * forward to reach day two, restoring it in a finally block. loaded() builds ScoreActivity and
 * waits until its page field reads 0 before any view is read.
 */
package com.fenberix.yykb.ui.score;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.WebActivity;
import com.fenberix.yykb.ui.h5.H5Urls;
import com.fenberix.yykb.ui.h5.score.ScoreMarketWeb;
import com.fenberix.yykb.ui.redpacket.RpActivityTest;
import com.fenberix.yykb.ui.sign.ReceiveCallback;
import com.fenberix.yykb.ui.sign.SignRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void aSignInRewardShowsInTheBalanceAndHistoryAndTheButtonsOpenTheMarketAndTheRule() throws Exception {
        TestBackend.signIn();
        // The first day's reward is a red packet; score comes with the second day's.
        RpActivityTest.receiveFirstDayPacket();
        // Moves the backend one day ahead so the day-two reward can be received; the finally block
        // resets it to 0 even if the receive fails, so later tests see the normal day.
        TestBackend.backend().passDays(1);
        final boolean[] received = new boolean[1];
        try {
            new SignRequest(RuntimeEnvironment.getApplication()).receiveReward(2, new ReceiveCallback() {
                @Override
                public void onResult(boolean success) {
                    received[0] = success;
                }
            });
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return received[0];
                }
            }, 3000));
        } finally {
            TestBackend.backend().passDays(0);
        }

        final ScoreActivity activity = loaded();
        // 10 is the balance after the day-two reward lands on an empty account; the other test
        // reads 0 from the same field.
        assertEquals("10", ((TextView) activity.headerView.findViewById(R.id.tv_my_score)).getText().toString());
        RecyclerView rows = activity.recyclerView.getRecyclerView();
        // A measure and layout pass makes the RecyclerView create its child views; child 0 is the
        // header, so the record is child 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // The header, then the one record.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.plus_num, 10), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_flag)).getText().toString());
        assertEquals(activity.getString(R.string.receive_score), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.btn_use).performClick();
        Intent market = TestBackend.nextActivity(1000);
        assertEquals(ScoreMarketWeb.class.getName(), market.getComponent().getClassName());
        // ScoreMarketWeb receives its address under the extra key_url, while the WebActivity
        // opened below receives it under url.
        assertEquals(H5Urls.INTEGRAL_MALL_URL, market.getStringExtra("key_url"));

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.title);
        // The help item uses an action view, so the click goes to that view and not through the
        // menu item.
        MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.menu_help)).performClick();
        Intent rule = TestBackend.nextActivity(1000);
        assertEquals(WebActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(H5Urls.INTEGRAL_RULE_URL, rule.getStringExtra("url"));
    }

    @Test
    public void noScoreAndNoHistoryShowTheEmptyView() throws Exception {
        TestBackend.signIn();
        ScoreActivity activity = loaded();
        assertEquals("0", ((TextView) activity.headerView.findViewById(R.id.tv_my_score)).getText().toString());
        // The header and the empty view, no records.
        assertEquals(2, activity.recyclerView.getRecyclerView().getAdapter().getItemCount());
        // The activity's own adapter holds only records, so it reports 0 while the RecyclerView's
        // adapter also counts the header and the empty view.
        assertEquals(0, activity.adapter.getItemCount());
        // No record row was inflated, so no tv_flag view exists anywhere in the activity.
        assertNull(activity.findViewById(R.id.tv_flag));
    }

    private static ScoreActivity loaded() throws Exception {
        final ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // A page value of 0 is taken as the sign that the first load is complete; the assertion
        // fails the test if that does not happen within 3000.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.page == 0;
            }
        }, 3000));
        return activity;
    }
}
