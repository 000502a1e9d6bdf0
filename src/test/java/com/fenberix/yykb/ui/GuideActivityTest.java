package com.fenberix.yykb.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.UserDbHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_start_iv).performClick();

        Intent next = TestBackend.nextActivity(5000);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        UserBaseInfo guest = next.getParcelableExtra("extra_register");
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
        assertTrue(guide.isFinishing());
    }
}
