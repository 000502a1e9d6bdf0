/*
 * Checks that EventBus2 opens the screen that each posted item's type selects. Discovery items of
 * types 1 through 11 map in order onto the screens array, so the expected class is always
 * screens[type - 1]; type 6, for example, expects GoodsDetailActivity2. After each post the test
 * waits for the next activity the app starts within the app's own package. Finally, the first home
 * banner returned by the backend must open the direct goods detail screen with goods ID 1.
 */
package com.fenberix.yykb.event;

import android.content.Intent;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.direct.QueryHomeDirectReq;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.http.Response.direct.QueryHomeDirectResp;
import com.fenberix.yykb.http.direct.HomeDirectRequest;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.ui.AboutActivity;
import com.fenberix.yykb.ui.WebActivity;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.goods.OneGoodsListActivity;
import com.fenberix.yykb.ui.goods.RevealActivity;
import com.fenberix.yykb.ui.h5.article.ArticleWeb;
import com.fenberix.yykb.ui.h5.score.ScoreMarketWeb;
import com.fenberix.yykb.ui.h5.yykb.FestivalMarketWeb;
import com.fenberix.yykb.ui.pay.RechargeActivity;
import com.fenberix.yykb.ui.user.activity.CrowdActivity;
import com.fenberix.yykb.ui.user.activity.CrowdDetailActivity;
import com.fenberix.yykb.utils.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventBus2Test {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void eachActivityTypeOpensItsScreen() throws Exception {
        // The bus keeps the first context it is given; this test's screen is to be that one.
        Field bus = EventBus2.class.getDeclaredField("instance");
        bus.setAccessible(true);
        // Clearing the static field by reflection makes getInstance take this test's activity,
        // even if an earlier test in the same JVM already created the bus.
        bus.set(null, null);
        EventBus2 events = EventBus2.getInstance(Robolectric.buildActivity(AboutActivity.class).setup().get());

        Class<?>[] screens = {ScoreMarketWeb.class, FestivalMarketWeb.class, WebActivity.class, ArticleWeb.class,
                OneGoodsListActivity.class, GoodsDetailActivity2.class, RevealActivity.class, CrowdActivity.class,
                DirectDetailActivity.class, CrowdDetailActivity.class, RechargeActivity.class};
        // The loop bound follows the array length, so adding a screen extends the types that are
        // checked.
        for (int type = 1; type <= screens.length; type++) {
            // As the discovery list delivers it; type 6 asks the backend for the banner's goods (stock goods 1).
            events.post(AppConfig.gson.fromJson("{\"type\":" + type
                    + ",\"name\":\"n\",\"url\":\" http://127.0.0.1/page \",\"goodsId\":1}", DiscoveryActivity.class));
            // A null result here means no screen of the app started within 3000 ms of clock time,
            // and the getComponent call fails the test.
            Intent next = TestBackend.nextActivity(3000);
            assertEquals("type " + type, screens[type - 1].getName(), next.getComponent().getClassName());
        }

        // A banner of the direct-goods home as the backend lists it: type 9, goods 1.
        QueryHomeDirectResp home = new RequestExecutor().execute(new HomeDirectRequest(new QueryHomeDirectReq()));
        // The banner object is posted as it came from the backend, unchanged.
        events.post(home.getBannerList().get(0));
        Intent next = TestBackend.nextActivity(3000);
        assertEquals(DirectDetailActivity.class.getName(), next.getComponent().getClassName());
        // Using -1 as the default tells a missing extra apart from goods 1.
        assertEquals(1, next.getIntExtra("goodsId", -1));
    }
}
