/*
 * Checks that opening the main tabs loads the pay channel config into the singleton manager, and
 * that the recharge screen builds its pay rows from that config. The cached config is cleared
 * first, so a non-null result from the poll shows a fresh load by the tabs. runUntil polls for up
 * to 3000 ms.
 */
package com.fenberix.yykb.pay;

import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.pay.RechargeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayConfigManagerTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theMainTabsLoadThePayChannelsAndRechargeShowsThem() throws Exception {
        TestBackend.signIn();
        final PayConfigManager manager = PayConfigManager.getInstance();
        // Without this reset, a config left by an earlier test would make getPayConfig non-null at
        // once, and the wait below would prove nothing.
        manager.payConfig = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manager.getPayConfig() != null;
            }
        }, 3000));
        // The backend has both channels on.
        assertTrue(manager.getPayConfig().isAlipayAvailable());
        assertTrue(manager.getPayConfig().isWechatAvailable());

        // Recharge lists WeChat (pay way 30) before Alipay (22), each row followed by a divider.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ViewGroup ways = (ViewGroup) recharge.findViewById(R.id.recharge_way_ll);
        // Children 0 and 2 are read because child 1 is a divider. Each pay row carries its PayItem
        // as the view tag.
        assertEquals(30, ((PayItem) ways.getChildAt(0).getTag()).getPayWay());
        assertEquals(22, ((PayItem) ways.getChildAt(2).getTag()).getPayWay());
    }
}
