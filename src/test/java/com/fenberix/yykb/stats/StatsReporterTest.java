/*
 * Checks that an action report and the device-info report both reach the backend and are accepted.
 * The reporter's task queue gets a callback that hands the work back to the reporter's own process
 * method. That callback also records each answer under its response class. The test can then wait
 * until both an ActionResp and an AuthResp have arrived, each with result 0.
 */
package com.fenberix.yykb.stats;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.http.Response.log.ActionResp;
import com.fenberix.yykb.http.Response.log.AuthResp;
import com.fenberix.yykb.http.core.TaskCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void anActionAndTheLoginReportReachTheBackend() throws Exception {
        TestBackend.signIn();
        final StatsReporter reporter = StatsReporter.getInstance();
        // The reporter ignores the answers; this listens to them on its queue.
        final Map<Class<?>, Long> answers = new HashMap<>();
        reporter.reporter.setCallback(new TaskCallback() {
            @Override
            public Object process(int taskType, Object... params) throws Exception {
                // Delegating to the reporter builds and sends the requests as usual; only
                // onSuccess differs from the reporter's own handling.
                return reporter.process(taskType, params);
            }

            @Override
            public void onSuccess(int taskType, Object result) {
                // The map is keyed by class, so two answers of the same type count once. The wait
                // for a size of 2 therefore needs one answer of each kind.
                answers.put(result.getClass(), ((BaseResp) result).getResult());
            }

            @Override
            public void onError(int taskType, Exception e) {
            }
        });
        reporter.reportAction("7", "306");
        reporter.reportDeviceInfo();
        // Both reports travel through the same queue, and the wait allows 5000 ms for both
        // answers.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() == 2;
            }
        }, 5000));
        assertEquals(Long.valueOf(0), answers.get(ActionResp.class));
        assertEquals(Long.valueOf(0), answers.get(AuthResp.class));
    }
}
