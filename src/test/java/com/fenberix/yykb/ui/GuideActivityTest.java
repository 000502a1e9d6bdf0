/*
 * Checks the guide pager's start button. With the backend up, the button registers a guest, opens
 * the main tabs with that guest in extra_register, saves the guest in the local user database and
 * gets a token. The test waits up to 5000 ms for the started activity and 3000 ms for the token to
 * differ from "yykb". With the backend unreachable, the click happens inside TestBackend.restart.
 * The test then collects every started activity for 3000 ms and requires exactly one login screen
 * and one toast.
 */
package com.fenberix.yykb.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.user.LoginActivity;
import com.fenberix.yykb.utils.UserDbHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void startButtonRegistersAGuestAndOpensTheMainTabsWithIt() throws Exception {
        TestBackend.createStartedService();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        // The pager has three pages and the start button is used on the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling the main looper lets the page change settle before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_start_iv).performClick();

        Intent next = TestBackend.nextActivity(5000);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        UserBaseInfo guest = next.getParcelableExtra("extra_register");
        // The guest arrives with its password set, and the first saved user must have the same id.
        assertNotNull(guest.getPassword());
        // The account is saved for the next start, and its token is fetched.
        List<UserBaseInfo> saved = UserDbHelper.loadUsers();
        assertEquals(guest.getUserId(), saved.get(0).getUserId());
        assertTrue(TestBackend.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"yykb".equals(TokenManager.token);
            }
        }, 3000));
        // Once the main tabs are started, the guide finishes itself.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void withTheBackendUnreachableTheStartButtonOpensOneLoginScreenWithOneToast() throws Exception {
        TestBackend.createStartedService();
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> opened = new ArrayList<>();
        TestBackend.restart(new Runnable() {
            @Override
            public void run() {
                guide.findViewById(R.id.guide_start_iv).performClick();
                try {
                    // A second screen would follow the first within moments.
                    TestBackend.runUntil(new Callable<Boolean>() {
                        @Override
                        public Boolean call() {
                            Intent started;
                            // getNextStartedActivity removes each intent as it reads it, so every
                            // poll collects only activities started since the previous one, and
                            // none is counted twice.
                            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                                opened.add(started.getComponent().getClassName());
                            }
                            // The wait ends early only if a second screen opens. Otherwise it runs
                            // the full 3000 ms, and the list is checked afterwards.
                            return opened.size() > 1;
                        }
                    }, 3000);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        // A second login screen or a second toast from a repeated failure path would break one of
        // these two counts.
        assertEquals(Arrays.asList(LoginActivity.class.getName()), opened);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(guide.isFinishing());
    }
}
