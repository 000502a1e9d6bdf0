/*
 * Tests the settings screen: each row opens its page, clearing the cache shows the new size,
 * feedback is sent, and logout ends the session. Each test signs in first. tap combines tapRow
 * with TestBackend.nextActivity(300), so a row that starts nothing gives null.
 */
package com.fenberix.yykb.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.http.core.HttpConstants;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.WebActivity;
import com.fenberix.yykb.ui.security.SecuritySettingActivity;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /**
     * The hotline check depends on a null result when no activity starts within 300 ms.
     */
    private static Intent tap(UserSettingActivity settings, int row) throws Exception {
        UserInfoActivityTest.tapRow(settings, row);
        return TestBackend.nextActivity(300);
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        // Rows 0 to 4, 6, 7, 8 and 10 are the ones tapped across these tests; rows 5 and 9 are not
        // tested.
        UserBaseInfo user = TestBackend.signIn();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        Intent edit = tap(settings, 0);
        assertEquals(UserInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The profile opens for the signed-in user, passing the id as the "user_id" string extra.
        assertEquals(user.getUserId(), edit.getStringExtra("user_id"));
        assertEquals(SecuritySettingActivity.class.getName(), tap(settings, 1).getComponent().getClassName());
        Intent help = tap(settings, 2);
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(HttpConstants.defaultH5Url, help.getStringExtra("url"));
        assertEquals(FeedbackActivity.class.getName(), tap(settings, 3).getComponent().getClassName());
        // The hotline row shows the number and opens nothing.
        assertEquals(settings.getString(R.string.setting_hotline_content), ((LabelActionItem) settings.items.get(4)).getText());
        assertNull(tap(settings, 4));
        // The about row's URL comes from ConfigManager rather than from HttpConstants.
        assertEquals(ConfigManager.getInstance().getAboutUrl(), tap(settings, 7).getStringExtra("url"));
        assertEquals(HttpConstants.defaultH5Title, tap(settings, 8).getStringExtra("url"));
    }

    @Test
    public void clearCacheEmptiesItAndShowsTheNewSize() throws Exception {
        TestBackend.signIn();
        // 4096 bytes in the cache directory make sure the shown size is not "0.00 K" before the
        // clear.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[4096]);
        out.close();
        final UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // The cache size is filled in asynchronously, so the test waits for non-empty text before
        // comparing.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !settings.cacheItem.getText().isEmpty();
            }
        }, 3000));
        assertFalse("0.00 K".equals(settings.cacheItem.getText()));
        UserInfoActivityTest.tapRow(settings, 6);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clearing starts only from the confirmation's positive button; idling the main looper
        // then runs the posted clear and the size refresh.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0.00 K", settings.cacheItem.getText());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        TestBackend.signIn();
        final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.content_et)).setText("Der Warenkorb zeigt zu wenig an");
        // Sending is asynchronous; the success toast is checked only after the screen is
        // finishing.
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        }, 3000));
        assertEquals(feedback.getString(R.string.feedback_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        final UserBaseInfo user = TestBackend.signIn();
        final String token = TokenManager.token;
        final UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Row 10 starts LoginActivity and clears the session's user id before the assertions run.
        Intent next = tap(settings, 10);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(UserSession.getUserId());
        // The server no longer takes the old token, and the settings page closes.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                BalanceReq req = new BalanceReq();
                req.setUserId(user.getUserId());
                req.setTokenId(token);
                // A result other than 0 from the balance call is taken as the server refusing the
                // old token.
                return settings.isFinishing() && !Long.valueOf(0).equals(((BaseResp) new UserHandler().balance(req)).getResult());
            }
        }, 3000));
    }
}
