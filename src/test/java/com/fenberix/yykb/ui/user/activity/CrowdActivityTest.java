/*
 * Drives the crowd-funding screens under Robolectric against the local test backend. Each test
 * signs in, opens the crowd list, clicks through to the detail screen and then on to the progress,
 * images, support and order-confirm screens, checking what each one shows. A screen opened by a
 * click is rebuilt from its captured intent by start, which first checks that the intent names the
 * expected class. Answers from the backend arrive asynchronously, so they are awaited through
 * until. The user's own crowd list is checked last, to see that a like or a support shows up
 * there.
 */
package com.fenberix.yykb.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.pay.PayResultActivity;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivityTest;
import com.fenberix.yykb.ui.user.order.BaseListFragment;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.ui.widget.ConfirmPropertyDialog;
import com.fenberix.yykb.utils.AppConfig;
import com.obritor.propertydialog.IdRes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrowdActivityTest {

    /**
     * Calls TestBackend.server() once before any test so the backend is reachable when the first
     * screen loads; the same call later supplies the base address for direct requests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /**
     * Delegates to TestBackend.runUntil with a 5000 ms limit; every caller asserts the returned
     * boolean, so a condition that never comes true fails the test instead of passing silently.
     */
    private static boolean until(Callable<Boolean> condition) throws Exception {
        return TestBackend.runUntil(condition, 5000);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checking the component first means a click that opened the wrong screen fails here with
        // both class names, rather than building an unrelated activity from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The crowd-funding list, then the detail of its first goods (the projector) once loaded. */
    private static CrowdDetailActivity openDetail() throws Exception {
        // The list is inside listFragment, and its RecyclerView is wrapped by the pull-to-refresh
        // view, so it is reached through getRecyclerView.
        CrowdActivity crowd = Robolectric.buildActivity(CrowdActivity.class).setup().get();
        final RecyclerView list = ((PullToRefreshRecyclerView) crowd.listFragment.getView().findViewById(R.id.recycler_view)).getRecyclerView();
        // Waiting for exactly two items also gives the list time to lay out position 0, whose view
        // holder the click below needs.
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent started by the row click is fetched through TestBackend.nextActivity, which
        // waits up to 1000 ms for it.
        final CrowdDetailActivity detail = start(CrowdDetailActivity.class, TestBackend.nextActivity(1000));
        // detailResp is filled in when the detail request answers, and the name check below
        // depends on that answer.
        assertTrue(until(() -> detail.detailResp != null));
        assertEquals("便携投影仪", ((TextView) detail.findViewById(R.id.item_crowd_name)).getText().toString());
        return detail;
    }

    /** The current page of my crowd list once it holds the given number of rows. */
    private static void myCrowdRows(final UserCrowdActivity mine, final int count) throws Exception {
        // The current fragment is looked up on every poll because the pager may not have created
        // it or its view yet; until then rows stays null and the poll keeps waiting.
        assertTrue(until(() -> {
                BaseListFragment page = (BaseListFragment) mine.getCurrentFragment();
                RecyclerView.Adapter rows = page == null || page.getView() == null ? null
                        : ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.recycler_view)).getRecyclerView().getAdapter();
                return rows != null && rows.getItemCount() == count;
            }));
    }

    @Test
    public void theDetailIsLikedShowsItsProgressAndImagesAndTheLikeIsFollowed() throws Exception {
        TestBackend.signIn();
        final CrowdDetailActivity detail = openDetail();
        // The count is read before the like, so the expected number on numText is praised + 1; for
        // example, 4 becomes "5".
        final int praised = detail.detailResp.getCrowdFundingGoods().getPraiseCount();
        detail.findViewById(R.id.container_follow).performClick();
        assertTrue(until(() -> String.valueOf(praised + 1).equals(detail.numText.getText().toString())));

        detail.findViewById(R.id.item_crowd_look_progress_rl).performClick();
        CrowdProgressActivity progress = start(CrowdProgressActivity.class, shadowOf(detail).getNextStartedActivity());
        // The goods heads its two steps.
        assertEquals(3, ((RecyclerView) progress.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        detail.findViewById(R.id.item_crowd_look_detail_btn).performClick();
        final CrowdDetailImgsActivity images = start(CrowdDetailImgsActivity.class, shadowOf(detail).getNextStartedActivity());
        // The goods name heads its two images.
        assertTrue(until(() -> images.imageAdapter.getItemCount() == 3));

        // My crowd list: nothing supported yet, the liked goods followed.
        UserCrowdActivity mine = Robolectric.buildActivity(UserCrowdActivity.class).setup().get();
        // Tab 0 is polled first, before switching, so both tabs are checked against the same
        // server state.
        myCrowdRows(mine, 0);
        ((ViewPager) mine.findViewById(R.id.widget_user_viewpager)).setCurrentItem(1);
        // After setCurrentItem, getCurrentFragment returns the second page, and myCrowdRows polls
        // that page instead.
        myCrowdRows(mine, 1);
    }

    @Test
    public void aSupportOfMoreThanIsLeftIsCutToWhatIsLeft() throws Exception {
        TestBackend.signIn();
        // The T-shirt tier, whose count is chosen with its properties.
        CrowdDetailActivity detail = openDetail();
        ListView rewards = (ListView) detail.findViewById(R.id.item_crowd_reward_list);
        // getView builds a fresh row for reward 0 straight from the adapter, so its support button
        // can be clicked without the row being on screen.
        rewards.getAdapter().getView(0, null, rewards).findViewById(R.id.item_crowd_support_btn).performClick();
        CrowdOrderActivity support = start(CrowdOrderActivity.class, shadowOf(detail).getNextStartedActivity());
        // left is how many can still be supported; for example, a total of 100 with 97 supported
        // leaves 3, so the test types 8.
        int left = support.crowdGoods.getTotalCount() - support.crowdGoods.getSupportCount();

        support.findViewById(R.id.crowd_order_attribute_rl).performClick();
        // The property dialog opened by the click is handled through the helpers of
        // DirectDetailActivityTest.
        ConfirmPropertyDialog dialog = DirectDetailActivityTest.pick(0, 0);
        ((EditText) dialog.findViewById(IdRes.et_number)).setText(String.valueOf(left + 5));
        DirectDetailActivityTest.confirm(dialog);
        // The support screen clamps the typed count, so buyCount ends at left rather than left +
        // 5.
        assertEquals(left, support.buyCount);
    }

    @Test
    public void aSupportGoesToTheCartOrIsPaidOnTheConfirmScreenAndListedAsSupported() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        TestBackend.addDelivery(user);
        // 599 yuan come in through a recharge that only a test can have paid.
        TestBackend.backend().setPaid(true);
        // The recharge of 599 is sent straight to the backend's pay endpoint while setPaid(true)
        // is on; System.nanoTime() gives the order id a value that differs between runs.
        new URL(TestBackend.server() + "/order/request.do?orderId=r" + System.nanoTime() + "&userId="
                + user.getUserId() + "&payType=22&payAmt=599").openStream().close();
        // Turned back off at once, so that later pays in this test are answered unpaid.
        TestBackend.backend().setPaid(false);
        // 59900 is the 599 recharge in hundredths, set directly so that the app sees the balance
        // without reloading it.
        AppConfig.balance = 59900;
        // The pay config loads asynchronously; the test waits for it before building the confirm
        // screen.
        PayConfigManager.getInstance().loadConfig(RuntimeEnvironment.getApplication());

        // The projector tier (no properties) of the detail's rewards.
        CrowdDetailActivity detail = openDetail();
        ListView rewards = (ListView) detail.findViewById(R.id.item_crowd_reward_list);
        rewards.getAdapter().getView(1, null, rewards).findViewById(R.id.item_crowd_support_btn).performClick();
        CrowdOrderActivity support = start(CrowdOrderActivity.class, shadowOf(detail).getNextStartedActivity());

        support.findViewById(R.id.item_crowd_pay_btn).performClick();
        // Paying before the agreement box is ticked only shows this toast and opens nothing.
        assertEquals("您未同意支持者协议，请仔细阅读确认", ShadowToast.getTextOfLatestToast());
        support.findViewById(R.id.crowd_order_agree_cb).performClick();
        // The count is reset to zero so that the wait below is met only by this one add to the
        // cart.
        CartItemCache.totalCount = 0;
        support.findViewById(R.id.item_crowd_cart_btn).performClick();
        assertTrue(until(() -> CartItemCache.totalCount == 1));
        assertEquals(support.getString(R.string.add_cart_succ), ShadowToast.getTextOfLatestToast());

        support.findViewById(R.id.item_crowd_pay_btn).performClick();
        // Paying leads to the confirm screen, whose intent is awaited for up to 5000 ms.
        Intent confirm = TestBackend.nextActivity(5000);
        assertEquals(7, confirm.getIntExtra("extra_entry", 0));
        ArrayList<MultiOrderDetail> line = confirm.getParcelableArrayListExtra("extra_goods");
        assertEquals(3, line.get(0).getGoodsType().intValue());
        assertEquals("1", line.get(0).getCrowdGoodsId());
        // The confirm screen is built only after the pay config loaded earlier is present.
        assertTrue(until(() -> PayConfigManager.getInstance().getPayConfig() != null));
        ConfirmableOrderActivity order = start(ConfirmableOrderActivity.class, confirm);
        RecyclerView rows = (RecyclerView) order.findViewById(R.id.recycler_view);
        // Row 0 is the address row, which fills in from the backend; until it does, the view
        // holder's text does not yet start with the delivery name.
        assertTrue(until(() -> ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_addr_tv))
                .getText().toString().startsWith("张三")));
        View button = order.findViewById(R.id.confirm_btn);
        assertTrue(button.isEnabled());
        // The click pays from the balance set above, and the next screen started is
        // PayResultActivity.
        button.performClick();
        assertEquals(PayResultActivity.class.getName(), TestBackend.nextActivity(5000).getComponent().getClassName());

        // Tab 0 of the user's crowd list now holds the goods just supported.
        UserCrowdActivity mine = Robolectric.buildActivity(UserCrowdActivity.class).setup().get();
        myCrowdRows(mine, 1);
    }
}
