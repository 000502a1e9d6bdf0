/*
 * Checks the home screen's pull-to-refresh list by feeding it synthetic touch events. After the
 * first page loads, a drag down past the header turns the state text to release-to-refresh,
 * letting go turns it to refreshing, and the home screen's reload turns it to refresh-succeed. The
 * main Looper is idled between moves, so each move's layout and state change apply before the next
 * one.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.MainTabActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void pullingTheHomeListDownLoadsItAgain() throws Exception {
        TestBackend.signIn();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The home fragment is found by its tag "tag_main", and the refresh layout is inside its
        // view.
        final PullToRefreshLayout list = (PullToRefreshLayout) main.getSupportFragmentManager()
                .findFragmentByTag("tag_main").getView().findViewById(R.id.refresh_view);
        final TextView state = (TextView) list.findViewById(R.id.state_tv);
        // The first page is in and its "done" has gone again.
        final PullableRecyclerView goods = (PullableRecyclerView) list.findViewById(R.id.pull_recycler_view);
        assertTrue(TestBackend.runUntil(() -> goods.getAdapter().getItemCount() > 1, 3000));
        // Idling for a second clears the success text left by the first load, so that the final
        // wait for refresh_succeed can only be met by the new refresh.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // A finger drags the list down well past the header's height, then lets go.
        long t = SystemClock.uptimeMillis();
        // Every event uses the same time t and x of 100; only y changes.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Twelve moves, from 150 to 700 in steps of 50, drag the finger 600 pixels in all.
        for (int y = 150; y <= 700; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.getString(R.string.release_to_refresh), state.getText().toString());
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        assertEquals(main.getString(R.string.refreshing), state.getText().toString());
        // The home screen asks the server again and tells the list it is done.
        assertTrue(TestBackend.runUntil(
                () -> main.getString(R.string.refresh_succeed).equals(state.getText().toString()), 3000));
    }
}
