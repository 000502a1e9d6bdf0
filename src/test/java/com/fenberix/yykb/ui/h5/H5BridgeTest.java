/*
 * Robolectric tests of the native bridge of three web screens. Each test builds the screen, takes
 * its WebView and calls callFromPage, which invokes send on the registered "JsBridgeNative"
 * interface by reflection, then runs the main looper. It then checks the screen launched and the
 * script evaluated back into the page.
 */
package com.fenberix.yykb.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.goods.GoodsDetailActivity2;
import com.fenberix.yykb.ui.h5.article.ArticleWeb;
import com.fenberix.yykb.ui.h5.score.ScoreMarketWeb;
import com.fenberix.yykb.ui.h5.yykb.FestivalMarketWeb;
import com.fenberix.yykb.ui.redpacket.RpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Robolectric runs no page script: each test makes the page's bridge call itself. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void scoreMarketPageOpensTheRedPackets() throws Exception {
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreMarketWeb.class);
        // The score market page is loaded from the test server with a userId query appended to its
        // path.
        intent.putExtra("key_url", H5Urls.INTEGRAL_MALL_URL);
        WebView web = page(Robolectric.buildActivity(ScoreMarketWeb.class, intent).setup().get());
        // The page comes from the server the setting names.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(TestBackend.server() + "/hltActivity/views/find/integral_mall.html?userId="));
        callFromPage(web, "onJumpRedPacketCalled", "{}");
        assertEquals(RpActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());
        // After opening the red packets, the script evaluated back into the page carries "1".
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"1\""));
    }

    @Test
    public void festivalMarketPageBuysTheGoodsItNames() throws Exception {
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalMarketWeb.class);
        intent.putExtra("key_url", TestBackend.server() + "/festival.html");
        WebView web = page(Robolectric.buildActivity(FestivalMarketWeb.class, intent).setup().get());
        // The id 1003 in the page data becomes the goodsId extra of the goods detail.
        callFromPage(web, "onBuyGoodsCalled", "{\"id\":1003}");
        Intent detail = TestBackend.nextActivity(3000);
        assertEquals(GoodsDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals(1003, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void articlePageOpensTheGoodsItPicksAndRefusesABadOne() throws Exception {
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleWeb.class);
        intent.putExtra("extra_goods_id", 1);
        intent.putExtra("extra_goods_name", "纯棉T恤");
        intent.putExtra("extra_type", 1);
        intent.putExtra("extra_url", TestBackend.server() + "/article.html");
        WebView web = page(Robolectric.buildActivity(ArticleWeb.class, intent).setup().get());
        // A non-numeric id is refused: the script evaluated back carries "0" and nothing launches
        // within 200 ms, while a numeric id with type and name opens the direct goods detail.
        callFromPage(web, "direct", "{\"id\":\"x\"}");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"0\""));
        assertNull(TestBackend.nextActivity(200));
        callFromPage(web, "direct", "{\"id\":\"1\",\"type\":\"1\",\"goodsName\":\"纯棉T恤\"}");
        assertEquals(DirectDetailActivity.class.getName(), TestBackend.nextActivity(1000).getComponent().getClassName());
    }

    private static WebView page(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView);
    }

    /** What the page's WebViewJavascriptBridge.callHandler(name, data, callback) sends. */
    private static void callFromPage(WebView web, String name, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        // setAccessible lets the reflective call go through even if the interface class is not
        // public; "cb1" is the callback id the page would have passed.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, name, data, "cb1");
        // Running the main looper runs the work the bridge posted, so results can be checked right
        // after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
