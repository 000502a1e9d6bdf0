/*
 * Checks that the app's start, run by Robolectric for each test, sent a report to the test
 * backend: polls the HttpLogic log for a result-0 answer, then checks that AsyncHttpClient logged
 * a final URL under the backend's base address.
 */
package com.rendalin.sdk;

import com.fenberix.yykb.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YvLogicTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void theAppsStartReportsToTheBackendsReport() throws Exception {
        // The Application's start has sent the report; the SDK logs where it went and the answer.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("HttpLogic").toString().contains("report result 0: {\"result\":0");
            }
        }, 10000));
        // TestBackend.server() serves here as the base address, so the report must have gone to
        // this backend's /report path.
        assertTrue(ShadowLog.getLogsForTag("AsyncHttpClient").toString().contains("finalUrl:" + TestBackend.server() + "/report"));
    }
}
