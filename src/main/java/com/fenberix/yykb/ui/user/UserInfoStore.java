/*
 * Saves a user record in two places: the user id goes to AppPrefs, and the full record goes to
 * UserDbHelper.
 */
package com.fenberix.yykb.ui.user;

import android.content.Context;

import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.UserDbHelper;

/**
 * 用户信息存储
 */

public final class UserInfoStore {

    /**
     * 保存用户信息
     *
     * @param context 上下文
     * @param record  用户信息记录对象
     */
    public static void saveUserInfo(Context context, UserBaseInfo record) {
        new AppPrefs(context).setUserId(record.getUserId());
        UserDbHelper.saveUser(record);
    }

}
