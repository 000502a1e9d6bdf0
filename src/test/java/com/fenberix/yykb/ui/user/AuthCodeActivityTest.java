/*
 * Walks the phone-code flows against the test backend. Register and forgot password start from
 * LoginActivity and go through InputPhoneActivity, AuthCodeActivity and PasswordActivity. Binding
 * a phone starts InputPhoneActivity directly with extra_auth_type 2 for a signed-in user.
 * enterPhoneAndCode fills in the phone and the agreement, builds the code screen from the recorded
 * intent, waits for the backend to hold an SMS code, and enters that code or a given wrong one.
 * enterPassword fills both password fields and submits. Results are checked through the next
 * started screen, the latest toast and a direct login through UserHandler.
 */
package com.fenberix.yykb.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.http.Response.user.LoginResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.utils.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone steps: phone, then the SMS code, then (register and forgot) the password. */
@RunWith(RobolectricTestRunner.class)
public class AuthCodeActivityTest {

    /**
     * Counts the phones handed out in this run; it is added to the clock so two calls in the same
     * microsecond still differ.
     */
    private static int phones;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    private static String newPhone() {
        // The microsecond clock plus the counter, modulo 10^8, is zero-padded to eight digits
        // after 139: a clock of 5000000001 with phones at 0 gives 13900000001.
        return String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Enters the phone, waits for the code the backend sent and enters it; returns the next intent. */
    private static AuthCodeActivity enterPhoneAndCode(Intent inputPhone, final String phone, String wrongCode)
            throws Exception {
        // Robolectric does not launch started activities, so each step is built from the intent
        // the previous one recorded, which nextActivity returns.
        InputPhoneActivity input = Robolectric.buildActivity(InputPhoneActivity.class, inputPhone).setup().get();
        ((EditText) input.findViewById(R.id.phone_et)).setText(phone);
        ((CheckBox) input.findViewById(R.id.agreement_cb)).setChecked(true);
        input.findViewById(R.id.next_btn).performClick();
        Intent authCode = TestBackend.nextActivity(1000);
        AuthCodeActivity activity = Robolectric.buildActivity(AuthCodeActivity.class, authCode).setup().get();
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return TestBackend.backend().smsCode(phone) != null;
            }
        }, 3000));
        // A non-null wrongCode replaces the real code; the wait above still runs first, so the
        // backend has sent a code either way.
        String code = wrongCode != null ? wrongCode : TestBackend.backend().smsCode(phone);
        ((EditText) activity.findViewById(R.id.auth_code_et)).setText(code);
        activity.findViewById(R.id.next_btn).performClick();
        return activity;
    }

    private static PasswordActivity enterPassword(Intent intent, String password) {
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.pwd_et)).setText(password);
        ((EditText) activity.findViewById(R.id.pwd_again_et)).setText(password);
        activity.onNextClick(activity.findViewById(R.id.next_btn));
        return activity;
    }

    private static boolean logsIn(String phone, String password) throws Exception {
        LoginReq req = new LoginReq();
        req.setUserId(phone);
        req.setPassword(password);
        // The phone serves as the user id for the login.
        return ResultCodes.SUCCESS.equals(((LoginResp) new UserHandler().login(req)).getResult());
    }

    @Test
    public void registerWithAPhoneOpensTheMainTabs() throws Exception {
        TestBackend.createStartedService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        String phone = newPhone();
        enterPhoneAndCode(TestBackend.nextActivity(1000), phone, null);
        PasswordActivity password = enterPassword(TestBackend.nextActivity(1000), "abc123");
        // The main tabs are allowed a longer wait than the other steps to open after registration.
        Intent next = TestBackend.nextActivity(8000);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(password.isFinishing());
        assertTrue(logsIn(phone, "abc123"));
    }

    /** A new phone registered at the backend with the given password. */
    private static String registered(String password) throws Exception {
        String phone = newPhone();
        AuthCodeReq sms = new AuthCodeReq();
        sms.setPhone(phone);
        // Type 1 is the code type sent for registration here, against 2 for binding in the bind
        // tests.
        sms.setType(1);
        new UserHandler().authCode(sms);
        RegReq reg = new RegReq();
        reg.setPhone(phone);
        reg.setCode(TestBackend.backend().smsCode(phone));
        reg.setPassword(password);
        new UserHandler().register(reg);
        return phone;
    }

    @Test
    public void forgotPasswordSetsTheNewOne() throws Exception {
        String phone = registered("old123");

        TestBackend.createStartedService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_tv).performClick();
        enterPhoneAndCode(TestBackend.nextActivity(1000), phone, null);
        final PasswordActivity password = enterPassword(TestBackend.nextActivity(1000), "new123");
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return password.isFinishing();
            }
        }, 3000));
        assertEquals(password.getString(R.string.forgot_pwd_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn(phone, "new123"));
    }

    @Test
    public void aForgottenPasswordWithAWrongCodeSaysSoAndCanBeSubmittedAgain() throws Exception {
        String phone = registered("old123");
        TestBackend.createStartedService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_tv).performClick();
        // The wrong code gets past the code screen; the refusal appears only after the password is
        // submitted, as the wait on the password screen's toast shows.
        enterPhoneAndCode(TestBackend.nextActivity(1000), phone, "000000x");
        final PasswordActivity password = enterPassword(TestBackend.nextActivity(1000), "new123");
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        // The progress dialog is dismissed and the screen stays open, so the password can be
        // submitted again.
        assertFalse(password.progressDialog.isShowing());
        assertFalse(password.isFinishing());
    }

    @Test
    public void bindPhoneBindsItToTheSignedInUser() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        // Cleared first so the assertion afterwards shows that a successful bind sets the flag;
        // the refused-code test expects it to stay false.
        AppConfig.isDebugMode = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class);
        intent.putExtra("extra_auth_type", 2);
        String phone = newPhone();
        final Activity authCode = enterPhoneAndCode(intent, phone, null);
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return authCode.isFinishing();
            }
        }, 3000));
        assertEquals(authCode.getString(R.string.bind_phone_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.isDebugMode);
        // The newly bound phone logs in with the account's existing password.
        assertTrue(logsIn(phone, user.getPassword()));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        TestBackend.signIn();
        AppConfig.isDebugMode = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputPhoneActivity.class);
        intent.putExtra("extra_auth_type", 2);
        Activity authCode = enterPhoneAndCode(intent, newPhone(), "000000x");
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 3000));
        assertFalse(authCode.isFinishing());
        assertFalse(AppConfig.isDebugMode);
    }
}
