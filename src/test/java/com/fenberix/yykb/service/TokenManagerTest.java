/*
 * Checks how the token manager refreshes and requests tokens against the test backend. The first
 * test signs in and proves the token works with a balance call. It then moves the main looper's
 * clock on by the token lifetime, waits for a different token and proves the new one works as
 * well. The other two tests call requestToken directly, once with an unknown user id and once
 * inside TestBackend.restart. Both expect the listener to hear 1. The token is a static field
 * shared by the app and the tests, so tests read and set it directly.
 */
package com.fenberix.yykb.service;

import android.os.Looper;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theTokenIsRefreshedWhenTheTimeItCameWithIsUp() throws Exception {
        UserBaseInfo user = TestBackend.signIn();
        final String first = TokenManager.token;
        assertTrue(TokenManager.getInstance().isTokenValid());
        // The balance helper returns the result field of the BalanceResp. The same 0 is expected
        // again after the refresh, so the new token must be accepted just as the first one was.
        assertEquals(0L, balance(user, first));

        // The backend gives its tokens 7200 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7200));
        // The new token arrives asynchronously, so the test polls for up to 3000 ms until the
        // static token no longer equals the first one.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !first.equals(TokenManager.token);
            }
        }, 3000));
        assertEquals(0L, balance(user, TokenManager.token));
    }

    @Test
    public void aRefusedTokenRequestTellsTheListener() throws Exception {
        TestBackend.createStartedService();
        TokenManager.token = "yykb";
        // The backend has no account for this user id, so the token request is refused.
        new AppPrefs(RuntimeEnvironment.getApplication()).setUserId("not-logged-in");
        // A one-element array lets the anonymous listener store a value the test can read; -1
        // means nothing has been heard yet.
        final int[] heard = {-1};
        TokenListener listener = new TokenListener() {
            @Override
            public void onTokenResult(int result) {
                heard[0] = result;
            }
        };
        TokenManager.getInstance().requestToken(listener);
        // The outcome of this wait is not asserted. On a timeout the assertEquals below fails on
        // -1.
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return heard[0] != -1;
            }
        }, 3000);
        assertEquals(1, heard[0]);
    }

    @Test
    public void aTokenRequestThatCannotReachTheBackendTellsTheListener() throws Exception {
        TestBackend.signIn();
        final int[] heard = {-1};
        final TokenListener listener = new TokenListener() {
            @Override
            public void onTokenResult(int result) {
                heard[0] = result;
            }
        };
        TestBackend.restart(new Runnable() {
            @Override
            public void run() {
                // Both the request and the wait run inside the restart callback. The assertion
                // after restart returns checks what the listener heard during that window.
                TokenManager.getInstance().requestToken(listener);
                try {
                    TestBackend.runUntil(new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            return heard[0] != -1;
                        }
                    }, 3000);
                } catch (Exception e) {
                    // Runnable.run cannot throw checked exceptions, so any exception from the wait
                    // is rethrown as an AssertionError and fails the test.
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals(1, heard[0]);
    }

    private static long balance(UserBaseInfo user, String token) throws Exception {
        BalanceReq req = new BalanceReq();
        req.setUserId(user.getUserId());
        req.setTokenId(token);
        return ((BalanceResp) new UserHandler().balance(req)).getResult();
    }
}
