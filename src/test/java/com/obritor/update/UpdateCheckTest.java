package com.obritor.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.utils.DeviceInfo;
import com.obritor.update.ui.ProgressDialog2;
import com.obritor.update.ui.UpdateDialog;
import com.obritor.update.ui2.PathHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    /** The check as the main screen makes it (BaseMainActivity.startUpdateCheck), at the given API. */
    private static void check(Activity screen, String apiUrl) {
        UpdateConfig config = UpdateConfig.builder(screen, apiUrl, DeviceInfo.getAppId(),
                DeviceInfo.getChannelId(screen), "u1").setDebug(true).build();
        CheckUpdateRequest.create(config).createCall();
    }

    @Test
    public void theBackendKnowsNoUpdateSoNothingIsShown() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        check(screen, ConfigManager.getInstance().getCommUrl() + "/getUpdateInfo");
        // The checker logs the answer it got.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowLog.getLogsForTag("Updater").toString().contains("已是最新版本");
            }
        }, 10000));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withTheBackendDownTheCheckSaysItFailed() throws Exception {
        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TestBackend.restart(new Runnable() {
            @Override
            public void run() {
                check(screen, ConfigManager.getInstance().getCommUrl() + "/getUpdateInfo");
                try {
                    TestBackend.runUntil(new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            return ShadowToast.shownToastCount() > 0;
                        }
                    }, 10000);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals(screen.getString(StringRes2.err_check), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpdateAnswerShowsTheDialogAndUpdatingDownloadsAndInstallsTheApk() throws Exception {
        // The stand-in backend always answers "no update", so an update server of the test's own answers here.
        HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + updates.getAddress().getPort();
        updates.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = ex.getRequestURI().getPath().equals("/app.apk") ? new byte[5000]
                        : ("{\"result\":0,\"msg\":\"\",\"info\":{\"version\":2,\"updateUrl\":\"" + base + "/app.apk\","
                        + "\"updateTitle\":\"1.1.0\",\"updateContent\":\"更快\",\"force\":\"0\"}}").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        updates.start();
        try {
            final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            check(screen, base + "/getUpdateInfo");
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() instanceof UpdateDialog;
                }
            }, 10000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("1.1.0", ((TextView) dialog.findViewById(ResourceIds.tv_title)).getText().toString());
            assertEquals("更快", ((TextView) dialog.findViewById(ResourceIds.tv_content)).getText().toString());

            dialog.findViewById(ResourceIds.btn_update_now).performClick();
            assertFalse(dialog.isShowing());
            final Intent[] install = new Intent[1];
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    install[0] = shadowOf(screen).getNextStartedActivity();
                    return install[0] != null;
                }
            }, 10000));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("content", install[0].getData().getScheme());
            assertEquals(5000, new File(PathHelper.getSavePath(screen), screen.getPackageName() + ".apk").length());
            // The progress dialog was shown for the download and is gone once it is done.
            assertTrue(ShadowDialog.getShownDialogs().get(1) instanceof ProgressDialog2);
            assertFalse(ShadowDialog.getShownDialogs().get(1).isShowing());
        } finally {
            updates.stop(0);
        }
    }
}
