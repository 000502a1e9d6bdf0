/*
 * Checks the "me" tab of MainTabActivity end to end. A 3-yuan recharge is placed by requesting the
 * backend's order URL while the paid flag is on. The activity is then opened on tab index 3, and
 * the test waits for the balance and the nickname before checking the id line. Finally, each
 * account row and the toolbar's setting action are clicked, and the started activity is checked
 * against the expected screen.
 */
package com.fenberix.yykb.ui.cartpage;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.pay.RechargeActivity;
import com.fenberix.yykb.ui.redpacket.RpActivity;
import com.fenberix.yykb.ui.score.ScoreActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;
import com.fenberix.yykb.ui.user.UserGoldRecordActivity;
import com.fenberix.yykb.ui.user.UserInfoActivity;
import com.fenberix.yykb.ui.user.UserMoneyRecordActivity;
import com.fenberix.yykb.ui.user.UserSettingActivity;
import com.fenberix.yykb.ui.user.activity.UserCrowdActivity;
import com.fenberix.yykb.ui.user.activity.UserOrderActivity;
import com.github.weldalio.bottomnav.BottomNavigation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theMeTabShowsTheAccountAndItsRowsOpenTheirScreens() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        // A recharge of 3 yuan, paid at the third-party pay page.
        TestBackend.backend().setPaid(true);
        try (InputStream in = new URL(TestBackend.server() + "/order/request.do?orderId=me&payType=22&payAmt=3&userId="
                + user.getUserId()).openStream()) {
            // Reading the whole body makes sure the request has completed before the screen is
            // built and asks for the balance.
            in.readAllBytes();
        } finally {
            TestBackend.backend().setPaid(false);
        }
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((BottomNavigation) main.findViewById(R.id.yykb_bottom_navigation)).setCheck(3);
        shadowOf(Looper.getMainLooper()).idle();
        final View tab = main.getSupportFragmentManager().findFragmentByTag("tag_me").getView();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance text must match person_balance_format applied to 3.0, the amount
                // recharged above. A non-empty nickname is required as well, so both parts of the
                // account have arrived.
                return main.getString(R.string.person_balance_format, 3.0).equals(((TextView) tab.findViewById(R.id.balance_tv)).getText().toString())
                        && ((TextView) tab.findViewById(R.id.nickname_tv)).getText().length() > 0;
            }
        }, 5000));
        assertEquals(main.getString(R.string.person_id_format, user.getUserId()), ((TextView) tab.findViewById(R.id.id_tv)).getText().toString());

        // rows[i] pairs with screens[i]; both hold nine entries. The loop runs over rows.length,
        // so a row added without its screen throws ArrayIndexOutOfBoundsException.
        int[] rows = {R.id.person_history_item, R.id.person_goods_item, R.id.person_account_detail_item, R.id.person_address_item,
                R.id.person_score_item, R.id.person_red_packet_item, R.id.person_crowd_item, R.id.recharge_rl, R.id.avatar_iv};
        Class<?>[] screens = {UserGoldRecordActivity.class, UserOrderActivity.class, UserMoneyRecordActivity.class,
                UserDeliveryAddrMngrActivity.class, ScoreActivity.class, RpActivity.class, UserCrowdActivity.class,
                RechargeActivity.class, UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), TestBackend.nextActivity(1000).getComponent().getClassName());
        }
        ((Toolbar) tab.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.user_home_setting).getActionView().performClick();
        assertEquals(UserSettingActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());
    }
}
