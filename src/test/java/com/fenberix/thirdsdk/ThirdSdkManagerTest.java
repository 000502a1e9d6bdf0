/*
 * Robolectric tests of the third-party sign-in manager against the test backend. With no stored
 * session, the QQ, Sina and WeChat sign-ins each answer the listener with a failure code. A saved
 * QQ session signs in without opening the QQ screen. Before each test the started service is
 * created, the login screen is built and handed to the manager, and QQ is logged out. The listener
 * records each callback as one text line, so a single string comparison checks the order and
 * values of all callbacks.
 */
package com.fenberix.thirdsdk;

import android.app.Activity;
import android.content.Intent;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;
import com.fenberix.thirdsdk.qq.QQCache;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.user.LoginActivity;
import com.fenberix.yykb.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdSdkManagerTest {

    /**
     * Starts or locates the backend once, before any activity is built, because the app reads the
     * server setting when its transport loads.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /**
     * Filled in callback order. JUnit makes a new instance for each test method, so every test
     * starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    private final ThirdLoginListener listener = new ThirdLoginListener() {
        @Override
        public void onSuccess(Platform platform, ThirdResult result) {
            heard.add(platform + " " + result.getContent() + " " + result.getExtra());
        }

        @Override
        public void onFailure(Platform platform, ThirdResult result) {
            // Failures record only the platform and the numeric code, for example "QQ 2".
            heard.add(platform + " " + result.getCode());
        }
    };

    private LoginActivity login;

    @Before
    public void signedOut() {
        TestBackend.createStartedService();
        // The Application has initialised the manager; the sign-in screen is the Activity it starts from.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ThirdSdkManager.getInstance().setActivity(login);
        // Logging QQ out first keeps a session saved by one test from reaching the next.
        ThirdSdkManager.getInstance().logout(login, Platform.QQ, null);
    }

    @Test
    public void qqWeiboAndWechatAnswerTheListenerAsCancelledOrNotSignedIn() throws Exception {
        ThirdSdkManager.getInstance().login(login, Platform.QQ, listener);
        ThirdSdkManager.getInstance().login(login, Platform.SINA, listener);
        // WeChat signs in through its entry screen, whose answer the host hands back to the manager.
        ThirdSdkManager.getInstance().login(login, Platform.WECHAT, listener);
        // The WeChat sign-in must have started an activity for a result; its request code is what
        // routes the answer back through onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(WXEntryActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, started.intent).setup().get();
        // The entry screen finishes as soon as it is set up, leaving its result code and intent on
        // the shadow.
        assertTrue(entry.isFinishing());
        Intent answer = shadowOf(entry).getResultIntent();
        ThirdSdkManager.getInstance().onActivityResult(started.requestCode, shadowOf(entry).getResultCode(), answer);

        // 2 is a cancel, 1 an error: nobody is signed in.
        assertEquals("[QQ 2, SINA 2, WECHAT 1]", heard.toString());
    }

    @Test
    public void aSavedQqSessionSignsInWithoutTheQqScreen() {
        // What QQ answered at an earlier sign-in, as QQListener keeps it.
        QQCache.saveContent("{\"access_token\":\"tk\",\"openid\":\"op\",\"expires_in\":\"7776000\"}");
        ThirdSdkManager.getInstance().login(login, Platform.QQ, listener);
        // The success line is platform, content and extra, so the saved token and openid appear as
        // "tk op".
        assertEquals("[QQ tk op]", heard.toString());
    }
}
