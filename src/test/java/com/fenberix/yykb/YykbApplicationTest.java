/*
 * Checks application start-up under Robolectric. The running Application must be the app's
 * singleton, and the manifest environment must select test mode. The buy URL must equal the test
 * backend's address, and YykbService must be the first service the application asked to start.
 */
package com.fenberix.yykb;

import android.content.Intent;

import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.service.YykbService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YykbApplicationTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs before the application's configuration is read in any test, so the backend address
        // is already in place.
        TestBackend.server();
    }

    @Test
    public void startChoosesTheTestServerFromTheManifestAndStartsTheService() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), YykbApplication.getInstance());
        // The manifest's environment "test" chooses TestConfig; the setting points it here.
        assertTrue(ConfigManager.getInstance().isTestMode());
        assertEquals(TestBackend.server(), ConfigManager.getInstance().getBuyUrl());
        // Robolectric records started services without creating them, so the request is read back
        // from the shadow application.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(YykbService.class.getName(), service.getComponent().getClassName());
    }
}
