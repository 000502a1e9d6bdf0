/*
 * Stores the user id, a first-start flag, a push client id and a version string under fixed keys
 * in one private SharedPreferences file. Each setter opens a fresh editor, writes one key and
 * saves it. Getters return null when a key is absent, or true for the first-start flag.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static final String TAG = AppPrefs.class.getSimpleName();

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public AppPrefs(Context context) {
        // A null environment gives the file name "null_share", because string concatenation prints
        // null.
        String share_name = DeviceInfo.getEnvironment(context) + "_share";
        prefs = context.getSharedPreferences(share_name, Context.MODE_PRIVATE);

    }


    public void setUserId(String user_id) {
        // commit writes to disk before returning, while the other setters use apply, which returns
        // at once and writes in the background.
        editor = prefs.edit();
        editor.putString("yykb_user_id", user_id);
        editor.commit();
    }

    public String getUserId() {
        return prefs.getString("yykb_user_id", null);
    }

    public void setFirstStart(boolean firstStart) {
        editor = prefs.edit();
        editor.putBoolean("yykb_first_start", firstStart);
        editor.apply();
    }

    public boolean isFirstStart() {
        return prefs.getBoolean("yykb_first_start", true);

    }

    public String getIgexinCid() {
        return prefs.getString("yykb_igexin_cid", null);
    }

    public void setIgexinCid(String igexinCid) {
        editor = prefs.edit();
        editor.putString("yykb_igexin_cid", igexinCid);
        editor.apply();
    }

    public String getVersion() {
        return prefs.getString("yykb_version", null);

    }

    public void setVersion(String version) {
        editor = prefs.edit();
        editor.putString("yykb_version", version);
        editor.apply();
    }


}
