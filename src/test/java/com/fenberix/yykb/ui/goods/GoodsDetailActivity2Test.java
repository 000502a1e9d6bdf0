/*
 * Robolectric tests of the goods detail screen, run against the backend whose base URL
 * TestBackend.server() returns, following a phase from selling (status 1) through revealing (2) to
 * revealed (3). The static helpers selling and buy set up backend state through the app's own HTTP
 * handlers, and OtherPersonActivityTest calls buy too. start builds a screen from an intent that
 * next has captured. next asserts which screen the last action launched, and waitFor with shows
 * polls until the loaded data reaches the views.
 */
package com.fenberix.yykb.ui.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.pay.PayGoodsForBalanceReq;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.Response.home.QueryHomePageResp;
import com.fenberix.yykb.http.handler.HomeHandler;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.adapter.RevealAdapter;
import com.fenberix.yykb.ui.order.ConfirmableOrderActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivity2Test {

    /**
     * Calls TestBackend.server() once before any test in the class; the same call's result is used
     * later as the base of backend URLs.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The selling phase of a one-coin goods, as the backend's goods list answers it. */
    public static ShelfGoodsInfo selling(int stockGoodsId) throws Exception {
        // Only the first page of ten home goods is searched, so a goods beyond it ends in the
        // AssertionError below.
        QueryHomePageReq req = new QueryHomePageReq();
        req.setPage(0);
        req.setPageSize(10);
        for (ShelfGoodsInfo goods : ((QueryHomePageResp) new HomeHandler().queryHomePage(req)).getGoodsList()) {
            if (goods.getStockGoodsId() == stockGoodsId) {
                return goods;
            }
        }
        throw new AssertionError("no goods " + stockGoodsId);
    }

    /**
     * The user buys count shares (all that are left when count is 0) of the selling phase, paid
     * from a balance recharged through the third-party pay page; returns that phase.
     */
    public static ShelfGoodsInfo buy(UserBaseInfo user, int stockGoodsId, int count) throws Exception {
        ShelfGoodsInfo phase = selling(stockGoodsId);
        // Zero means buy out the phase: with 7 remaining, count 0 gives 7 shares, while count 2
        // gives 2 whatever remains.
        int shares = count == 0 ? phase.getRemainCount() : count;
        // The paid flag is set only around the pay page request, and the finally clause clears it
        // even when the request throws, so later calls see it off.
        TestBackend.backend().setPaid(true);
        // Each call sends a fresh order id, and payAmt is the share count.
        try (InputStream in = new URL(TestBackend.server() + "/order/request.do?payType=22&orderId=" + UUID.randomUUID()
                + "&payAmt=" + shares + "&userId=" + user.getUserId()).openStream()) {
            // Reading the whole response makes the request finish before the balance payment below
            // is made.
            in.readAllBytes();
        } finally {
            TestBackend.backend().setPaid(false);
        }
        // Pays for the phase from the balance with the token of the user signed in last; money is
        // shares times 100, so 2 shares send 200.
        PayGoodsForBalanceReq pay = new PayGoodsForBalanceReq();
        pay.setUserId(user.getUserId());
        pay.setTokenId(TokenManager.token);
        pay.setAmountChannel("4");
        pay.setTransactionId(UUID.randomUUID().toString());
        pay.setShelfGoodsId(phase.getId());
        pay.setPayType(1);
        pay.setMoney(shares * 100);
        new PayHandler().payGoodsForBalance(pay);
        // The returned phase was read before the purchase, so its remaining count is stale;
        // callers ask selling again for the current one.
        return phase;
    }

    /**
     * setClass replaces any component the intent carries, so an intent taken from next can be
     * passed in; setup() takes the screen through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Fails the test if the condition is not true within 5000 ms.
        assertTrue(TestBackend.runUntil(condition, 5000));
    }

    private static Callable<Boolean> shows(final Activity screen, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView view = (TextView) screen.findViewById(id);
                // A missing view counts as not yet shown, and the whole text must match, not a
                // prefix.
                return view != null && text.equals(view.getText().toString());
            }
        };
    }

    private static Intent next(Class<?> screen) throws Exception {
        // Waits up to 1000 ms for the next launched screen; if none comes, the null intent fails
        // on getComponent.
        Intent next = TestBackend.nextActivity(1000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aSellingPhaseShowsItsProgressOrdersAddsToTheCartAndOpensItsPages() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        // Two shares of goods 2 are bought first, so the detail has lucky numbers and a join
        // record to show.
        ShelfGoodsInfo phase = buy(user, 2, 2);
        Activity detail = start(GoodsDetailActivity2.class, new Intent().putExtra("goodsId", phase.getId()).putExtra("status", 1));
        // The expected remaining count is read again after the purchase, since phase holds the
        // count from before it.
        waitFor(shows(detail, R.id.goods_remain_cnt_tv, String.valueOf(selling(2).getRemainCount())));
        assertEquals("蓝牙耳机", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());

        ((EditText) detail.findViewById(R.id.home_buy_menu_et)).setText("3");
        // The 3 typed in the buy box reaches the order screen as the buy count, with entry 2 for
        // this screen.
        detail.findViewById(R.id.btn_pay).performClick();
        Intent order = next(ConfirmableOrderActivity.class);
        assertEquals(2, order.getIntExtra("extra_entry", 0));
        assertEquals(Integer.valueOf(3), ((ArrayList<MultiOrderDetail>) order.getSerializableExtra("extra_goods")).get(0).getBuyCount());

        detail.findViewById(R.id.add_to_cart_tv).performClick();
        // The pop-up is never actually started, so the test hands its result back with
        // receiveResult, choosing 4 shares, and waits for the add-to-cart toast.
        Intent popUp = next(BuyPopActivity.class);
        assertEquals(2, popUp.getIntExtra("type", 0));
        Intent chosen = new Intent().putExtra("type", 2).putExtra("buy_cnt", 4);
        shadowOf(detail).receiveResult(popUp, Activity.RESULT_OK, chosen);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.yykb_add_cart_succ).equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // The goods image opens the single image viewer, which loads it.
        detail.findViewById(R.id.iv_goods_detail_show).performClick();
        // Launched screens are not run by Robolectric, so each captured intent is started here to
        // check that screen's content.
        final ImageView image = (ImageView) start(ImageActivity.class, next(ImageActivity.class)).findViewById(R.id.iv_image);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The image counts as loaded once the view holds a drawable of the Picasso class,
                // matched by simple name.
                return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
            }
        });

        // My lucky numbers: the two bought.
        detail.findViewById(R.id.lucky_num).performClick();
        Activity numbers = start(LuckyNumberActivity.class, next(LuckyNumberActivity.class));
        RecyclerView grid = ((PullToRefreshRecyclerView) numbers.findViewById(R.id.lucky_num_recycler_view)).getRecyclerView();
        // One lucky number per share bought, so the two shares give two items; this is asserted
        // without waiting for a refresh.
        assertEquals(2, grid.getAdapter().getItemCount());

        // The join records: one record of two.
        detail.findViewById(R.id.fl_join_records).performClick();
        final ListView records = (ListView) start(JoinRecordsActivity.class, next(JoinRecordsActivity.class)).findViewById(R.id.lv_join_records);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.getAdapter().getCount() > 0;
            }
        });

        // The image-text detail: title, description and the images.
        detail.findViewById(R.id.fl_image_details).performClick();
        Activity imageText = start(GoodsImageDetailActivity.class, next(GoodsImageDetailActivity.class));
        waitFor(shows(imageText, R.id.tv_goods_desc, "无线蓝牙耳机"));

        // The phases: a tap opens that phase's detail.
        detail.findViewById(R.id.fl_phase).performClick();
        Activity phases = start(ChoosePhaseActivity.class, next(ChoosePhaseActivity.class));
        final RecyclerView list = ((PullToRefreshRecyclerView) phases.findViewById(R.id.phase_recycler_view)).getRecyclerView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // A real down and up touch 5 px inside the first row makes the tap; the phase chosen
        // reopens the detail for the same phase id and finishes the phase list.
        View first = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.getX() + 5, first.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, first.getX() + 5, first.getY() + 5, 0));
        assertEquals(phase.getId().intValue(), next(GoodsDetailActivity2.class).getIntExtra("goodsId", 0));
        assertTrue(phases.isFinishing());
    }

    @Test
    public void buyAndAddToCartBeforeTheDetailHasLoadedDoNothing() throws Exception {
        TestBackend.signIn();
        // The goods id is looked up before the network info is cleared.
        Intent intent = new Intent().putExtra("goodsId", selling(2).getId()).putExtra("status", 1);
        // Offline the detail is never loaded.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity detail = start(GoodsDetailActivity2.class, intent);
        detail.findViewById(R.id.detail_buy_tv).performClick();
        detail.findViewById(R.id.add_to_cart_tv).performClick();
        // Neither click may launch any screen while the detail has not loaded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSoldOutPhaseCountsDownToItsRevealedResult() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        Intent intent = new Intent().putExtra("goodsId", selling(1).getId()).putExtra("status", 1);
        Activity selling = start(GoodsDetailActivity2.class, intent);
        // The selling detail is opened and loaded before the buy-out, so a screen already exists
        // for the phase.
        waitFor(shows(selling, R.id.tv_goods_name, "10元话费卡"));
        // The backend delays are set to 3000 and 60000 ms only for the buy-out and put back in the
        // finally clause; drawAt lies 100 ms past the first delay.
        TestBackend.backend().setDelays(3000, 60000);
        long drawAt = System.currentTimeMillis() + 3100;
        try {
            buy(user, 1, 0);
        } finally {
            TestBackend.backend().setDelays(60000, 60000);
        }
        // Opened again, the phase's detail finds it sold out and opens it as revealing.
        start(GoodsDetailActivity2.class, intent);
        Intent revealing = next(GoodsDetailActivity2.class);
        assertEquals(2, revealing.getIntExtra("status", 0));
        final Activity counting = start(GoodsDetailActivity2.class, revealing);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The countdown counts as running once its text holds a colon.
                return ((TextView) counting.findViewById(R.id.count_down_tv)).getText().toString().contains(":");
            }
        });
        // At the end of the countdown (in real time, as the phase's remaining time is kept) the revealed result opens.
        Intent revealed = TestBackend.nextActivity(60000);
        assertEquals(3, revealed.getIntExtra("status", 0));
        // Sleeps until drawAt, or not at all if it has passed, before opening the result.
        Thread.sleep(Math.max(0, drawAt - System.currentTimeMillis()));
        Activity result = start(GoodsDetailActivity2.class, revealed);
        final TextView lucky = (TextView) result.findViewById(R.id.tv_last_user_luckyNumber);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lucky.getText().toString().startsWith("1000000");
            }
        });
    }

    @Test
    public void theRevealListOpensRevealingGoodsAsRevealingAndAPrizeAsRevealedWhoseCalculationGivesTheLuckyNumber() throws Exception {
        // The seeded past phases: one counting down to its draw, one drawn.
        TestBackend.signIn();
        Activity reveal = start(RevealActivity.class, new Intent());
        final RecyclerView list = ((PullToRefreshRecyclerView) reveal.findViewById(R.id.recycler_view)).getRecyclerView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one row must be laid out, since both a goods row and a prize row are
                // clicked.
                return list.getChildCount() > 1;
            }
        });
        RevealAdapter adapter = (RevealAdapter) list.getAdapter();
        int prize = 0;
        // prize becomes the index of the first item that is not a ShelfGoodsInfo; the goods items
        // come first in the adapter, and at least one must precede it.
        while (adapter.getItem(prize) instanceof ShelfGoodsInfo) {
            prize++;
        }
        assertTrue(prize > 0);
        list.getChildAt(0).performClick();
        assertEquals(2, next(GoodsDetailActivity2.class).getIntExtra("status", 0));
        list.findViewHolderForAdapterPosition(prize).itemView.performClick();
        Intent revealed = next(GoodsDetailActivity2.class);
        assertEquals(3, revealed.getIntExtra("status", 0));

        Activity result = start(GoodsDetailActivity2.class, revealed);
        final TextView lucky = (TextView) result.findViewById(R.id.tv_last_user_luckyNumber);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lucky.getText().toString().startsWith("1000");
            }
        });
        // The winner's name on the result must match the prize row's nickname.
        assertEquals(((UserPrize) adapter.getItem(prize)).getNickName(),
                ((TextView) result.findViewById(R.id.tv_last_user_name)).getText().toString());
        result.findViewById(R.id.fl_calculate_details).performClick();
        Intent calculation = next(CalculateDetailActivity.class);
        final RecyclerView rows = ((PullToRefreshRecyclerView) start(CalculateDetailActivity.class, calculation)
                .findViewById(R.id.calculate_recycler_view)).getRecyclerView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() > 2;
            }
        });
        // runUntil with a condition that is never true just runs the looper for 200 ms, so the
        // last row is laid out; its result is ignored.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 200);
        TextView summary = (TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.calculate_item_desc_tv);
        // The last row's description ends with "= " and the lucky number, tying the calculation to
        // the result screen.
        assertTrue(summary.getText().toString().endsWith("= " + lucky.getText()));
    }
}
