/*
 * Tests LoginActivity against the test backend. A correct account and password lead to
 * MainTabActivity, and a wrong password leaves the screen open with the server's message. When the
 * QQ, Weibo and WeChat sign-ins bring nothing back, no further screen starts. The login helper
 * builds the activity, fills both fields and presses the login button, then returns the activity
 * for the caller to watch.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static LoginActivity login(String userId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_et)).setText(userId);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void accountAndPasswordOpenTheMainTabs() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        LoginActivity login = login(user.getUserId(), user.getPassword());
        Intent next = TestBackend.nextActivity(5000);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServerMessageAndStays() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        LoginActivity login = login(user.getUserId(), user.getPassword() + "x");
        assertTrue(TestBackend.runUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A limit of 0 checks at once that no screen was started.
        assertNull(TestBackend.nextActivity(0));
        assertFalse(login.progressDialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancelledThirdPartySignInsLeaveTheLoginScreen() throws Exception {
        TestBackend.createStartedService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // All three third-party buttons are pressed in turn on the same login screen.
        login.findViewById(R.id.login_qq_btn).performClick();
        login.findViewById(R.id.login_weibo_btn).performClick();
        login.findViewById(R.id.login_wechat_btn).performClick();
        // WeChat's sign-in goes through its entry screen, which hands its answer back.
        ShadowActivity shadow = shadowOf(login);
        Intent wechat = shadow.getNextStartedActivity();
        // The WeChat entry screen is only created, not fully set up; whatever result it set is
        // passed back to the login screen as if it had returned.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, wechat).create().get();
        shadow.receiveResult(wechat, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        // After that result no screen starts within 1000, and the login screen neither shows
        // progress nor closes.
        assertNull(TestBackend.nextActivity(1000));
        assertFalse(login.progressDialog.isShowing());
        assertFalse(login.isFinishing());
    }
}
