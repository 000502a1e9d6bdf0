/*
 * Checks the main tab screen after a sign-in against the test backend. It covers tab switching and
 * the cart badge, the first-login hint for a new guest, back-key handling, the update check with
 * its storage permission request, the card coupon rates and the once-a-day sign-in pop-up. Most
 * checks poll with TestBackend.runUntil because the screen's server calls answer asynchronously.
 * After UI actions the tests idle the main looper so posted work runs before the asserts.
 * pressBack sends a full down and up key pair, then idles.
 */
package com.fenberix.yykb.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.http.config.HttpConfig;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.cartpage.CartFragment;
import com.fenberix.yykb.ui.cartpage.DiscoveryFragment;
import com.fenberix.yykb.ui.cartpage.HomeDirectFragment;
import com.fenberix.yykb.ui.cartpage.PersonFragment;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.sign.SignDialog;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        // The screen opens on tag_main.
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
        // The wait passes only once the badge is visible and reads "1", after the server answers
        // the add.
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
        // The test-mode flag is set before the screen is built. For a guest passed in
        // extra_register, the hint must be the latest dialog and it must be showing.
        AppConfig.isTestMode = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        intent.putExtra("extra_register", guest);
        Robolectric.buildActivity(MainTabActivity.class, intent).setup();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof FirstLoginHintDialog);
        assertTrue(hint.isShowing());
    }

    @Test
    public void backGoesToTheMainTabThenOnlyWarnsOfTheExit() throws Exception {
        TestBackend.signIn();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FFragmentTabHost tabs = (FFragmentTabHost) main.findViewById(android.R.id.tabhost);
        BottomNavigation bar = (BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation);
        // Here child 3 is clicked directly rather than selected with setCheck, which moves the tab
        // to tag_me.
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tag_me", tabs.getCurrentTabTag());
        // Toasts are reset so the null check below proves that the first back press, which leaves
        // tag_me, shows no toast.
        ShadowToast.reset();
        pressBack(main);
        assertEquals("tag_main", tabs.getCurrentTabTag());
        assertNull(ShadowToast.getLatestToast());
        // The first press on the main tab only warns (a second one within 2 s would end the JVM).
        pressBack(main);
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // A single warning press must leave the screen open.
        assertFalse(main.isFinishing());
    }

    private static void pressBack(MainTabActivity main) {
        // Both the down and the up event are sent, as for a real key press, and the looper is
        // idled so the tab change or toast is in place before the asserts.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUpdateCheckAsksForStorageThenAsksTheServer() throws Exception {
        TestBackend.signIn();
        // Logs are cleared before the screen is built, so the Updater log scan below sees only
        // this screen's check.
        ShadowLog.clear();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The permission request uses code 1 and includes storage writing.
        assertEquals(1, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Refused or not, the check goes out; the server has no newer version.
        main.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(TestBackend.runUntil(() -> ShadowLog.getLogsForTag("Updater").stream()
                .anyMatch(log -> log.msg.contains("\"result\":0")), 5000));
        // The err_check toast must not be the latest one, so the check did not end in an error.
        assertFalse(main.getString(R.string.err_check).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCardCouponRatesComeFromTheServer() throws Exception {
        TestBackend.signIn();
        // Both static rates are nulled so a later non-null value shows that this screen loaded
        // them. The wait watches gameCardRate only; then both values are checked, 95 for phone and
        // 85 for game.
        HttpConfig.phoneCardRate = null;
        HttpConfig.gameCardRate = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(TestBackend.runUntil(() -> HttpConfig.gameCardRate != null, 3000));
        assertEquals(Integer.valueOf(95), HttpConfig.phoneCardRate);
        assertEquals(Integer.valueOf(85), HttpConfig.gameCardRate);
    }

    @Test
    public void theSignInPopUpOpensSixSecondsAfterTheTabsOnceADay() throws Exception {
        TestBackend.signIn();
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // 5500 ms of looper time is too early for the sign-in dialog, and it must then appear and
        // show within the following wait.
        shadowOf(Looper.getMainLooper()).idleFor(5500, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertTrue(TestBackend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SignDialog
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ShadowDialog.getLatestDialog().dismiss();
        // Opened again the same day, the tabs ask no more: past their check, once their requests
        // are answered, no second pop-up.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // The second screen gets 6500 ms of looper time, past the point where the first one showed
        // its pop-up. It then waits until no request is under way and idles once more, so any
        // dialog driven by a reply would already be shown before counting.
        shadowOf(Looper.getMainLooper()).idleFor(6500, TimeUnit.MILLISECONDS);
        assertTrue(TestBackend.runUntil(() -> !TestBackend.requestsUnderWay(), 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // The count runs over all dialogs shown rather than the latest one only, so a second
        // SignDialog would be caught even if another dialog opened after it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SignDialog).count());
    }
}
