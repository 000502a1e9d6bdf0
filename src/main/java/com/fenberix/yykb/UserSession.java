/*
 * Reads and writes the signed-in user's id and push cid in AppPrefs, making a new AppPrefs on each
 * call.
 */
package com.fenberix.yykb;

import android.content.Context;

import com.fenberix.yykb.utils.AppPrefs;

/**
 * 当前登录用户：用户 id 和推送 cid 存在 AppPrefs 中
 */
public final class UserSession {

    public static String getUserId() {
        return prefs(null).getUserId();
    }

    public static void setUserId(String userId) {
        prefs(null).setUserId(userId);
    }

    public static String getPushCid() {
        return prefs(null).getIgexinCid();
    }

    public static void setPushCid(String cid) {
        prefs(null).setIgexinCid(cid);
    }

    /**
     * 退出登录：清除保存的用户 id；context 为 null 时用应用的 context
     */
    public static void logout(Context context) {
        prefs(context).setUserId(null);
    }

    /**
     * The getters and setters pass null, so they always use YykbApplication's instance as the
     * context.
     */
    private static AppPrefs prefs(Context context) {
        return new AppPrefs(context != null ? context : YykbApplication.getInstance());
    }
}
