/*
 * Checks how saved accounts are stored. UserInfoStore.saveUserInfo writes an account, and
 * UserDbHelper.loadUsers reads accounts back with the latest login first. Saving an existing user
 * id again updates its row rather than adding a second one. The account saved last also becomes
 * the user id in AppPrefs.
 */
package com.fenberix.yykb.utils;

import android.app.Application;

import com.fenberix.yykb.TestBackend;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.ui.user.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserDbHelperTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.server();
    }

    @Test
    public void savedAccountsComeBackLatestLoginFirstAndASecondLoginUpdatesItsRow() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoStore.saveUserInfo(app, account("100001", "first", 1000L));
        UserInfoStore.saveUserInfo(app, account("100002", "second", 2000L));
        // A login time of 2000 is later than 1000, so the second account comes first.
        assertEquals("100002", UserDbHelper.loadUsers().get(0).getUserId());

        // The first account logs in again with a new password: its row is updated, not added.
        UserInfoStore.saveUserInfo(app, account("100001", "changed", 3000L));
        List<UserBaseInfo> users = UserDbHelper.loadUsers();
        assertEquals(2, users.size());
        assertEquals("100001", users.get(0).getUserId());
        assertEquals("changed", users.get(0).getPassword());
        assertEquals("100001", new AppPrefs(app).getUserId());
    }

    /**
     * Sets only the id, password and login time, which are the fields the test reads back or
     * orders by.
     */
    private static UserBaseInfo account(String id, String password, long lastLoginTime) {
        UserBaseInfo user = new UserBaseInfo();
        user.setUserId(id);
        user.setPassword(password);
        user.setLastLoginTime(lastLoginTime);
        return user;
    }
}
