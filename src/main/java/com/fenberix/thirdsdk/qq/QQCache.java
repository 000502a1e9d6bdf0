/*
 * Keeps the raw QQ login JSON in a private SharedPreferences file so QQLogin can restore the
 * session later. Both methods need ThirdSdkManager to already hold a Context.
 */
package com.fenberix.thirdsdk.qq;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenberix.thirdsdk.ThirdSdkManager;

public class QQCache {

    public static void saveContent(String content) {
        SharedPreferences preferences = ThirdSdkManager.getInstance().getContext().getSharedPreferences("yykb_qq", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("content", content);
        // apply writes in the background, so the method returns before the value reaches disk.
        editor.apply();
    }

    public static String loadContent() {
        SharedPreferences preferences = ThirdSdkManager.getInstance().getContext().getSharedPreferences("yykb_qq", Context.MODE_PRIVATE);
        // Returns null if nothing has been saved yet.
        String token = preferences.getString("content", null);
        return token;
    }
}
