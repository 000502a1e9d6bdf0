/*
 * Exercises the security settings screens against the test backend. One test taps the three rows
 * of SecuritySettingActivity and checks which screen each starts. Two tests drive
 * LoginPwdModifyActivity with a right and a wrong current password. The longest test binds a fresh
 * phone directly through UserHandler, then follows the pay-password flow from PayPwdSwitchActivity
 * through the SMS code to PayPwdInputActivity, and confirms the result with the backend's safe
 * call. clickButton presses a form's submit button by its position, and safe reads the account's
 * security state with the token held in TokenManager.
 */
package com.fenberix.yykb.ui.security;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.BindReq;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.bean.user.SafeReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.Response.user.SafeResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.InputPhoneActivity;
import com.fenberix.yykb.ui.user.LoginActivity;
import com.fenberix.yykb.ui.user.UserInfoActivityTest;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The form's button: the last view of the screen's layout. */
    private static void clickButton(Activity activity) {
        // android.R.id.content holds the inflated layout as its first child; the helper presses
        // that layout's last child, so it works only while the submit button stays last in each
        // form's root.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    private static SafeResp safe(UserBaseInfo user) throws Exception {
        SafeReq req = new SafeReq();
        // The request carries the user id and whatever token TokenManager holds when it is called.
        req.setUserId(user.getUserId());
        req.setTokenId(TokenManager.token);
        return (SafeResp) new UserHandler().safe(req);
    }

    @Test
    public void rowsOpenThePasswordBindPhoneAndPayPasswordScreens() throws Exception {
        TestBackend.signIn();
        SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        // tapRow, shared from UserInfoActivityTest, taps the row at the given index; rows 0, 1 and
        // 2 are expected to open the login password, bind phone and pay password screens in that
        // order.
        UserInfoActivityTest.tapRow(security, 0);
        assertEquals(LoginPwdModifyActivity.class.getName(), TestBackend.nextActivity(300).getComponent().getClassName());
        UserInfoActivityTest.tapRow(security, 1);
        Intent bind = TestBackend.nextActivity(300);
        assertEquals(InputPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen gets extra_auth_type 2, the same value the SMS request sends before
        // binding in the last test.
        assertEquals(2, bind.getIntExtra("extra_auth_type", 0));
        UserInfoActivityTest.tapRow(security, 2);
        assertEquals(PayPwdSwitchActivity.class.getName(), TestBackend.nextActivity(300).getComponent().getClassName());
    }

    @Test
    public void changedLoginPasswordLogsInAndTheLoginScreenOpens() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        LoginPwdModifyActivity modify = Robolectric.buildActivity(LoginPwdModifyActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.old_pwd_et)).setText(user.getPassword());
        ((EditText) modify.findViewById(R.id.new_pwd_et)).setText("neu789");
        ((EditText) modify.findViewById(R.id.new_pwd_2_et)).setText("neu789");
        clickButton(modify);
        // A successful change sends the user to LoginActivity and closes the form; the direct
        // login below then shows the backend stored neu789.
        Intent next = TestBackend.nextActivity(3000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(modify.isFinishing());
        LoginReq login = new LoginReq();
        login.setUserId(user.getUserId());
        login.setPassword("neu789");
        assertEquals(ResultCodes.SUCCESS, ((LoginResp) new UserHandler().login(login)).getResult());
    }

    @Test
    public void wrongCurrentPasswordShowsTheServerMessage() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        final LoginPwdModifyActivity modify = Robolectric.buildActivity(LoginPwdModifyActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.old_pwd_et)).setText(user.getPassword() + "x");
        ((EditText) modify.findViewById(R.id.new_pwd_et)).setText("neu789");
        ((EditText) modify.findViewById(R.id.new_pwd_2_et)).setText("neu789");
        clickButton(modify);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast carries the backend's message for a wrong current password, shown as
                // received.
                return "原密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        // The form stays open with its progress dialog dismissed, so the user can correct the
        // field and submit again.
        assertFalse(modify.isFinishing());
        assertFalse(modify.progressDialog.isShowing());
    }

    @Test
    public void withABoundPhoneThePayPasswordIsSetWithTheSmsCode() throws Exception {
        final UserBaseInfo user = TestBackend.signIn();
        // Builds an 11-digit number from 137 and the microsecond clock modulo 10^8, zero-padded: a
        // nanoTime of 123456789012345 gives 123456789012, then 56789012, then 13756789012.
        final String phone = String.format("137%08d", System.nanoTime() / 1000 % 100000000);
        AuthCodeReq sms = new AuthCodeReq();
        sms.setPhone(phone);
        sms.setType(2);
        sms.setUserId(user.getUserId());
        new UserHandler().authCode(sms);
        BindReq bind = new BindReq();
        bind.setUserId(user.getUserId());
        bind.setTokenId(TokenManager.token);
        bind.setPhone(phone);
        // smsCode reads the code the backend issued for this phone after authCode, so binding
        // succeeds without going through the UI.
        bind.setCode(TestBackend.backend().smsCode(phone));
        new UserHandler().bind(bind);

        // The security list shows the bound phone masked, and its row no longer opens binding.
        final SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        // Keeps the first three and last four digits and masks the rest: 13756789012 becomes
        // 137****9012.
        final String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row index 1 in menuItems is the phone row; its label becomes the masked number
                // once the screen has loaded the bound phone.
                return masked.equals(((LabelActionItem) security.menuItems.get(1)).getText());
            }
        }, 3000));
        UserInfoActivityTest.tapRow(security, 1);
        // With a phone bound, tapping that row starts no activity.
        assertNull(shadowOf(security).getNextStartedActivity());

        final PayPwdSwitchActivity payPwd = Robolectric.buildActivity(PayPwdSwitchActivity.class).setup().get();
        // A condition that never holds turns this into a fixed wait of the full 500, giving the
        // switch screen time to load before its state is read.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, 500);
        assertFalse(payPwd.switchView.isChecked());
        // Turning the switch on reveals the content that holds the SMS code field.
        payPwd.switchView.performClick();
        assertTrue(payPwd.switchView.isChecked());
        assertEquals(View.VISIBLE, payPwd.findViewById(R.id.switch_content_root).getVisibility());
        payPwd.authCodeButton.performClick();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return TestBackend.backend().smsCode(phone) != null;
            }
        }, 3000));
        ((EditText) payPwd.findViewById(R.id.verify_et)).setText(TestBackend.backend().smsCode(phone));
        payPwd.confirmButton.performClick();

        // Robolectric records started intents instead of launching them, so the pay password
        // screen is built by hand from the recorded intent.
        ShadowActivity shadow = shadowOf(payPwd);
        Intent intent = shadow.getNextStartedActivity();
        final PayPwdInputActivity input = Robolectric.buildActivity(PayPwdInputActivity.class, intent).setup().get();
        ((EditText) input.findViewById(R.id.pay_pwd_et)).setText("135790");
        ((EditText) input.findViewById(R.id.pay_pwd_2_et)).setText("135790");
        clickButton(input);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return input.isFinishing();
            }
        }, 3000));
        // The input screen finishes with RESULT_OK, and the backend then reports pay status 1 for
        // the user.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals(Integer.valueOf(1), safe(user).getPayStatus());

        // Opened again, the switch shows the pay password on.
        final PayPwdSwitchActivity again = Robolectric.buildActivity(PayPwdSwitchActivity.class).setup().get();
        // A new switch screen should show the switch on; the wait covers the time its state takes
        // to load.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.switchView.isChecked();
            }
        }, 3000));
    }
}
