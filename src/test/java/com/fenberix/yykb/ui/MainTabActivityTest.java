package com.fenberix.yykb.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.cartpage.CartFragment;
import com.fenberix.yykb.ui.cartpage.DiscoveryFragment;
import com.fenberix.yykb.ui.cartpage.HomeDirectFragment;
import com.fenberix.yykb.ui.cartpage.PersonFragment;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.user.FirstLoginHintDialog;
import com.fenberix.yykb.ui.widget.FFragmentTabHost;
import com.fenberix.yykb.utils.AppConfig;
import com.github.weldalio.bottomnav.BottomNavigation;
import com.github.weldalio.bottomnav.IdRes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void fourTabsAndTheCartBadgeFollowsTheCart() throws Exception {
        TestBackend.signIn();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FFragmentTabHost tabs = (FFragmentTabHost) main.findViewById(android.R.id.tabhost);
        assertEquals("tag_main", tabs.getCurrentTabTag());
        BottomNavigation bar = (BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation);
        assertEquals(4, bar.getChildCount());
        // Each bottom item brings up its tab's fragment.
        int[] items = {4, 2, 3, 0};
        Class<?>[] fragments = {DiscoveryFragment.class, CartFragment.class, PersonFragment.class, HomeDirectFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.setCheck(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.isVisible());
        }

        // The cart item (id 2, the third) shows the server's count once something is added.
        final TextView badge = (TextView) bar.getChildAt(2).findViewById(IdRes.fbn_item_cnt_tv);
        CartHelper.getInstance().addToCart(2, 2, 1);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
            }
        }, 3000));
    }

    @Test
    public void aNewGuestIsShownItsAccount() throws Exception {
        UserBaseInfo guest = TestBackend.signIn();
        AppConfig.isTestMode = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        intent.putExtra("extra_register", guest);
        Robolectric.buildActivity(MainTabActivity.class, intent).setup();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof FirstLoginHintDialog);
        assertTrue(hint.isShowing());
    }
}
