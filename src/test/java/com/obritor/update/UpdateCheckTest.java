/*
 * Robolectric tests of the app's update check against the test backend, started once for the class
 * before any test. A plain Activity runs the check and must stay silent when the backend knows no
 * update, or show the err_check toast when the backend is down. MainTabActivity, with the
 * yykb.release property at "2", must show UpdateDialog; pressing update must start an APK install,
 * and if the download fails it must toast err_download and close the progress dialog. The check
 * and shown helpers build the request and poll for dialogs. Each test that sets the property
 * clears it in finally, so later tests see the app's own release.
 */
package com.obritor.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.utils.DeviceInfo;
import com.obritor.update.ui.ProgressDialog2;
import com.obritor.update.ui.UpdateDialog;
import com.obritor.update.ui2.PathHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
        // createCall starts the request and returns at once; answers come later, so each caller
        // polls with TestBackend.runUntil.
        CheckUpdateRequest.create(config).createCall();
    }

    /** The shown dialog of the given type, waited for up to maxMillis; null if none shows. */
    private static Dialog shown(final Class<? extends Dialog> type, long maxMillis) throws Exception {
        // A one-element array lets the anonymous Callable hand the found dialog out, since a
        // captured local must be final.
        final Dialog[] dialog = new Dialog[1];
        TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Scans every dialog ever shown; a later showing match overwrites an earlier one,
                // so the last in the list wins.
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (type.isInstance(shown) && shown.isShowing()) {
                        dialog[0] = shown;
                    }
                }
                // True ends the wait; false keeps runUntil polling until maxMillis runs out.
                return dialog[0] != null;
            }
        }, maxMillis);
        return dialog[0];
    }

    @Test
    public void theBackendKnowsNoUpdateSoNothingIsShown() throws Exception {
        // A bare Activity, not the main screen, so the helper's check is the only one made.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        check(screen, ConfigManager.getInstance().getCommUrl() + "/getUpdateInfo");
        // The checker logs the answer it got.
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The answer is proven by the Updater log holding the already-up-to-date text, not
                // by any UI.
                return ShadowLog.getLogsForTag("Updater").toString().contains("已是最新版本");
            }
        }, 10000));
        // Idling the main looper runs anything posted after the log line, so a late dialog or
        // toast would make the asserts below fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withTheBackendDownTheCheckSaysItFailed() throws Exception {
        final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The check runs inside restart's runnable, where the test expects the backend to be down;
        // waiting for the toast in there keeps restart from returning before the failure shows.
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
                    // Runnable.run can't throw checked exceptions, so a failed wait becomes an
                    // AssertionError that fails the test.
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals(screen.getString(StringRes2.err_check), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerReleaseShowsTheDialogOnTheMainTabsAndUpdatingDownloadsAndInstallsItsApk() throws Exception {
        // The setting names a newer release than the app's own for this run; the backend offers it.
        System.setProperty("yykb.release", "2");
        try {
            // Sign-in comes before the screen is built, because the check must start when
            // MainTabActivity is set up.
            TestBackend.signIn();
            // The grant lets the download write the APK under PathHelper.getSavePath.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final MainTabActivity screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // Up to 30 seconds, since the check starts with the screen's setup and its answer
            // arrives asynchronously.
            Dialog dialog = shown(UpdateDialog.class, 30000);
            assertNotNull(dialog);
            // Title "1.1" and the two-line notes are what the backend offers for release 2.
            assertEquals("1.1", ((TextView) dialog.findViewById(ResourceIds.tv_title)).getText().toString());
            assertEquals("商品详情加载更快\n修复若干已知问题", ((TextView) dialog.findViewById(ResourceIds.tv_content)).getText().toString());

            dialog.findViewById(ResourceIds.btn_update_now).performClick();
            // The dialog must close on the click itself, before the download ends.
            assertFalse(dialog.isShowing());
            final Intent[] install = new Intent[1];
            assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Intent started;
                    // Drains every started intent and keeps the last ACTION_VIEW, since the screen
                    // may start other activities as well.
                    while ((started = shadowOf(screen).getNextStartedActivity()) != null) {
                        if (Intent.ACTION_VIEW.equals(started.getAction())) {
                            install[0] = started;
                        }
                    }
                    return install[0] != null;
                }
            }, 30000));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The install must go through a content URI with the APK MIME type, not a file URI.
            assertEquals("content", install[0].getData().getScheme());
            // The APK is saved as <package name>.apk in the save path and must not be empty.
            assertTrue(new File(PathHelper.getSavePath(screen), screen.getPackageName() + ".apk").length() > 0);
        } finally {
            System.clearProperty("yykb.release");
        }
    }

    @Test
    public void aDownloadThatFailsTakesItsProgressDialogDownAndSaysSo() throws Exception {
        System.setProperty("yykb.release", "2");
        try {
            TestBackend.signIn();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            final MainTabActivity screen = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            // The dialog is found first, so the click inside restart happens while the backend is
            // down.
            final Dialog update = shown(UpdateDialog.class, 30000);
            TestBackend.restart(new Runnable() {
                @Override
                public void run() {
                    update.findViewById(ResourceIds.btn_update_now).performClick();
                    try {
                        TestBackend.runUntil(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                return screen.getString(StringRes2.err_download).equals(ShadowToast.getTextOfLatestToast());
                            }
                        }, 10000);
                        // Idling lets the progress dialog's dismissal run before the check after
                        // restart.
                        shadowOf(Looper.getMainLooper()).idle();
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
            });
            assertEquals(screen.getString(StringRes2.err_download), ShadowToast.getTextOfLatestToast());
            // A zero wait asks about dialogs showing now; a ProgressDialog2 still up would fail
            // this.
            assertNull(shown(ProgressDialog2.class, 0));
        } finally {
            System.clearProperty("yykb.release");
        }
    }
}
