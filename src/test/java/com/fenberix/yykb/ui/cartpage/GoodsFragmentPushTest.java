/*
 * Checks that opening the goods list ends with a push client id that is both held by PushManager2
 * and stored in AppPrefs. A null id is dispatched first, then OneGoodsListActivity is built and
 * its GoodsFragment's pushInitialized flag is polled. After that, the id read from the manager
 * must be non-null and equal to the stored preference.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.push.PushManager2;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentPushTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theClientIdThePushServiceDeliversIsKeptAndBoundAtTheBackend() throws Exception {
        TestBackend.signIn();
        PushManager2.getInstance().dispatchClientId(null);
        OneGoodsListActivity list = Robolectric.buildActivity(OneGoodsListActivity.class).setup().get();
        final GoodsFragment goods = (GoodsFragment) list.getSupportFragmentManager().findFragmentById(R.id.root_container);
        // Five seconds after it opens, the goods tab starts the push SDK, whose client id reaches the
        // app's receiver and is bound at the backend (the flag is set on the backend's answer).
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With the five-second start, the 8000 ms limit leaves about three seconds for the
                // SDK and the backend answer.
                return goods.pushInitialized;
            }
        }, 8000));
        String clientId = PushManager2.getInstance().getClientId();
        assertNotNull(clientId);
        assertEquals(clientId, new AppPrefs(RuntimeEnvironment.getApplication()).getIgexinCid());
    }
}
