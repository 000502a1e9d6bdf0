package com.fenberix.yykb.ui.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.redpacket.QueryUseTranRedPacketReq;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.http.Response.redpacket.QueryUseTranRedPacketResp;
import com.fenberix.yykb.http.handler.RedPacketHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RpActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theUsableTabListsTheSignInPacketAndTheUsedTabShowsItsEmptyTip() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        receiveFourthDayPacket(user.getUserId());
        RpActivity activity = Robolectric.buildActivity(RpActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(activity.getString(R.string.yykb_rp_title_01), pager.getAdapter().getPageTitle(0));

        final Fragment usable = ((RpPagerAdapter) pager.getAdapter()).getItem(0);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment shown = usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container);
                return shown instanceof RpRecentFragment && ((RpRecentFragment) shown).adapter.getItemCount() > 0;
            }
        }, 5000);
        RpRecentFragment recent = (RpRecentFragment) usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container);
        RecyclerView rows = ((PullToRefreshRecyclerView) recent.getView().findViewById(R.id.recycler_view)).getRecyclerView();
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("签到红包", ((TextView) rows.getChildAt(0).findViewById(R.id.rp_item_name)).getText().toString());
        assertEquals("2元红包", ((TextView) rows.getChildAt(0).findViewById(R.id.rp_item_desc)).getText().toString());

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
    public void withNoUsablePacketTheEmptyPageSendsTheUserShopping() throws Exception {
        TestBackend.signIn();
        RpActivity activity = Robolectric.buildActivity(RpActivity.class).setup().get();
        final Fragment usable = ((RpPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return usable.getChildFragmentManager().findFragmentById(R.id.rp_usable_container) instanceof RpUsableEmptyFragment;
            }
        }, 5000);
        usable.getView().findViewById(R.id.cart_go_to_buy_btn).performClick();
        Intent main = TestBackend.nextActivity(1000);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPacketPickedForAnOrderGoesBackToIt() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        receiveFourthDayPacket(user.getUserId());
        // The confirm-order screen asks for the packets an order of 49.00 can take, and hands them on.
        QueryUseTranRedPacketReq req = new QueryUseTranRedPacketReq();
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        req.setTranAmount(4900);
        QueryUseTranRedPacketResp packets = (QueryUseTranRedPacketResp) new RedPacketHandler().queryUseTranRedPacket(req);
        ActivityController<RpSelectActivity> controller = Robolectric.buildActivity(RpSelectActivity.class, pick(packets)).setup();
        RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        rows.getChildAt(0).findViewById(R.id.rp_item_root).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        UserRedPacket chosen = shadowOf(controller.get()).getResultIntent().getParcelableExtra("rp_ret_data");
        assertEquals(packets.getUseTranRedPacketList().get(0).getId(), chosen.getId());
        assertTrue(controller.get().isFinishing());

        // "No red packet" from the menu answers OK without one.
        RpSelectActivity none = Robolectric.buildActivity(RpSelectActivity.class, pick(packets)).setup().get();
        none.onOptionsItemSelected(new RoboMenuItem(R.id.menu_select_rp_none));
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
        assertFalse(shadowOf(none).getResultIntent().hasExtra("rp_ret_data"));
    }

    private static Intent pick(QueryUseTranRedPacketResp packets) {
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), RpSelectActivity.class);
        pick.putExtra("rp_data", new ArrayList<UserRedPacket>(packets.getUseTranRedPacketList()));
        return pick;
    }

    /**
     * The stand-in gives red packets only for the 4th and 7th day of signing in: the user's last
     * three days are set as signed in it, then the 4th day's reward is received through the app.
     */
    private static void receiveFourthDayPacket(String userId) throws Exception {
        Object store = field(TestBackend.backend(), "store");
        Object user = ((Map<?, ?>) field(store, "users")).get(userId);
        Field lastSign = user.getClass().getDeclaredField("lastSign");
        lastSign.setAccessible(true);
        lastSign.set(user, LocalDate.now().minusDays(1));
        Field signCount = user.getClass().getDeclaredField("signCount");
        signCount.setAccessible(true);
        signCount.setInt(user, 3);
        final boolean[] received = new boolean[1];
        new SignRequest(RuntimeEnvironment.getApplication()).receiveReward(4, new ReceiveCallback() {
            @Override
            public void onResult(boolean success) {
                received[0] = success;
            }
        });
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received[0];
            }
        }, 3000);
        assertTrue(received[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
