/*
 * Checks that ending a session on the server sends the user to the login screen on the app's next
 * session-bound call. The test signs in and logs that session out directly, using the same user id
 * and token. It then opens the delivery-address screen and waits up to 3000 ms for the next
 * activity to be started.
 */
package com.fenberix.yykb.http.core;

import android.content.Intent;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.LogoutReq;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.LoginActivity;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Under @BeforeClass this runs once, before any test, so the backend is up when signIn is
        // called.
        TestBackend.server();
    }

    @Test
    public void aSessionInvalidAnswerSendsTheUserToTheLoginScreen() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        // The session ends on the server (a logout elsewhere); the app still holds its token.
        LogoutReq logout = new LogoutReq();
        logout.setUserId(user.getUserId());
        // The token comes from the static field the app itself uses, so this logout ends exactly
        // the session the app still holds.
        logout.setTokenId(TokenManager.token);
        new UserHandler().logout(logout);

        // The next call that needs the session comes back as code 1001.
        Robolectric.buildActivity(UserDeliveryAddrMngrActivity.class).setup();
        Intent next = TestBackend.nextActivity(3000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
