/*
 * Checks where the launch screen goes next. On a first start it opens the guide, when a saved
 * account logs in it opens the main tabs, and when the backend cannot be reached it opens the
 * login screen with the connect-timeout toast. A started service is created before each test. Each
 * case sets its own wait for the next activity, from 6000 ms up to 13000 ms.
 */
package com.fenberix.yykb.ui;

import android.content.Intent;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Before
    public void service() {
        TestBackend.createStartedService();
    }

    @Test
    public void firstStartOpensTheGuide() throws Exception {
        // No signIn runs here, so there is no saved account, and the start is treated as a first
        // one.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = TestBackend.nextActivity(6000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterStartLogsTheSavedAccountInAndOpensTheMainTabs() throws Exception {
        // signIn leaves a saved account for the launch screen to log in with.
        TestBackend.signIn();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = TestBackend.nextActivity(12000);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // Only a freshly registered guest carries its credentials to the main tabs.
        assertFalse(next.hasExtra("extra_register"));
    }

    @Test
    public void withTheBackendStoppedTheLoginScreenOpens() throws Exception {
        TestBackend.signIn();
        final Intent[] next = new Intent[1];
        TestBackend.restart(new Runnable() {
            @Override
            public void run() {
                try {
                    // Building the activity inside the restart callback makes its login attempt
                    // fall in the window where the backend cannot be reached. Any exception is
                    // rethrown as an AssertionError because Runnable.run cannot throw checked
                    // ones.
                    Robolectric.buildActivity(LaunchActivity.class).setup();
                    next[0] = TestBackend.nextActivity(13000);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The latest toast must be the connect-timeout text, which tells this path apart from
        // other routes to the login screen.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_timeout),
                ShadowToast.getTextOfLatestToast());
    }
}
