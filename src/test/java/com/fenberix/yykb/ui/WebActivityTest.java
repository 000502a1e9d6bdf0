/*
 * Checks the in-app web page as ActivityLauncher.startWeb opens it. The helper starts from a plain
 * activity, takes the intent that activity started and builds the WebActivity from it, so the
 * extras are exactly the ones the launcher writes. One test loads a backend page and checks the
 * title, the loaded address and the JavaScript setting. The other removes the active network and
 * expects no load and a network-error toast.
 */
package com.fenberix.yykb.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.utils.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The page as the app's launcher opens it from a screen. */
    private static WebActivity open(String url) {
        // The bare Activity is built but not set up; it only serves as the context startWeb starts
        // from, and the started intent is read back from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        ActivityLauncher.startWeb(caller, url, "帮助");
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, started).setup().get();
    }

    @Test
    public void thePageLoadsUnderItsTitle() throws Exception {
        // server() is called again for its return value, the backend base that the help path is
        // appended to.
        String url = TestBackend.server() + "/help";
        WebActivity web = open(url);
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tool_bar_title_tv)).getText().toString());
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void withoutANetworkNothingLoadsAndTheToastSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network info set to null, the connectivity manager reports no network.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebActivity web = open("http://127.0.0.1/none");
        // A null last-loaded URL shows the page never started loading.
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
