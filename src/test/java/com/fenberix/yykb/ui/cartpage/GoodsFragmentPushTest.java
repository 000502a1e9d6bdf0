package com.fenberix.yykb.ui.cartpage;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.push.PushManager2;
import com.fenberix.yykb.push.PushReceiver;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // Five seconds after it opens, the goods tab listens for the push client id; none is there yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(goods.pushInitialized);

        // The push service hands the client id to the app's receiver (action 10002).
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, PushReceiver.class).putExtra("action", 10002).putExtra("clientid", "cid-42"));
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.pushInitialized;
            }
        }, 3000));
        assertEquals("cid-42", new AppPrefs(app).getIgexinCid());
    }
}
