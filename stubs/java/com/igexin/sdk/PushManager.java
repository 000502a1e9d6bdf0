package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK, whose push service can't be had here: it keeps the on/off state
 * that the app asks for and delivers no client id (no push server sends one).
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private boolean turnedOn;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        turnedOn = true;
    }

    public boolean isPushTurnedOn(Context context) {
        return turnedOn;
    }

    public void turnOnPush(Context context) {
        turnedOn = true;
    }
}
