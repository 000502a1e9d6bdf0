/*
 * Saves and reads user accounts through the content provider at UserInfoContract.CONTENT_URI,
 * matching rows by userId. saveUser first calls isUserExists, then either updates the existing row
 * or inserts a new one. loadUsers returns the saved accounts with the most recent login first.
 * Query errors are printed and treated as no row or as an empty list, so no exception reaches the
 * caller.
 */
package com.fenberix.yykb.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.contract.UserInfoContract;
import com.fenberix.yykb.model.UserBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class UserDbHelper {

    /**
     * Set once when the class loads, so the application instance must already exist before this
     * class is first used. saveUser, updateUser and loadUsers use this context, not one supplied
     * by the caller.
     */
    private static Context appContext = YykbApplication.getInstance();

    public static boolean isUserExists(Context ctx, String userId) {
        Cursor cursor = null;
        try {
            cursor = ctx.getContentResolver().query(UserInfoContract.CONTENT_URI, new String[]{"userId"},
                    "userId=?",
                    new String[]{String.valueOf(userId)},
                    null
            );
            // Any matching row counts as existing. A null cursor or an exception both lead to
            // false, which makes saveUser insert.
            return cursor != null && cursor.getCount() >= 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public static void saveUser(UserBaseInfo user) {
        if (isUserExists(appContext, user.getUserId())) {
            updateUser(user);
        } else {
            ContentValues values = new ContentValues();
            values.put("userId", user.getUserId());
            // An empty password or phone is left out of the values, so this call writes nothing
            // into that column.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(user.getPassword())) {
                values.put("password", user.getPassword());
            }
            if (!org.apache.commons.lang3.StringUtils.isEmpty(user.getPhone())) {
                values.put("phone", user.getPhone());
            }
            values.put("lastLoginTime", user.getLastLoginTime());
            appContext.getContentResolver().insert(UserInfoContract.CONTENT_URI, values);
        }
    }

    public static void updateUser(UserBaseInfo user) {
        ContentValues values = new ContentValues();
        values.put("userId", user.getUserId());
        if (!org.apache.commons.lang3.StringUtils.isEmpty(user.getPassword())) {
            values.put("password", user.getPassword());
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(user.getPhone())) {
            values.put("phone", user.getPhone());
        }
        values.put("lastLoginTime", user.getLastLoginTime());
        // Every row whose userId matches is updated. Password and phone are sent only when
        // non-empty, so blank values from the bean are never written.
        appContext.getContentResolver().update(UserInfoContract.CONTENT_URI, values,
                "userId= ?", new String[]{String.valueOf(user.getUserId())});
    }

    public static List<UserBaseInfo> loadUsers() {
        List<UserBaseInfo> users = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(UserInfoContract.CONTENT_URI,
                    new String[]{
                            "userId",
                            "phone",
                            "password"
                    }, null, null, "lastLoginTime DESC");
            // moveToFirst is false for an empty result, which skips the loop and returns the empty
            // list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    UserBaseInfo user = new UserBaseInfo();
                    user.setUserId(cursor.getString(
                            cursor.getColumnIndex("userId")));
                    user.setPhone(cursor.getString(
                            cursor.getColumnIndex("phone")));
                    user.setPassword(cursor.getString(
                            cursor.getColumnIndex("password")));
                    // Rows missing a userId or a password are skipped, so every returned entry has
                    // both.
                    if ((user.getUserId() != null) && (user.getPassword() != null)) {
                        users.add(user);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return users;
    }
}
