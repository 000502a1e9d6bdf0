package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK, whose push service can't be had here: it keeps the on/off state
 * that the app asks for, and on initialize gives this install a client id (made once, kept in the
 * app's private prefs) and delivers it as the SDK does, by a broadcast to the app's own receiver
 * with the extras action 10002 (client id) and clientid. The SDK's action is
 * com.igexin.sdk.action.<app id>; with no app id issued by its vendor, the package name stands in.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private boolean turnedOn;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        turnedOn = true;
        SharedPreferences prefs = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).commit();
        }
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtra("action", 10002).putExtra("clientid", clientId));
    }

    public boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }

    public void turnOnPush(Context context) {
        turnedOn = true;
    }
}
