package com.fenberix.yykb.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad overlay (an ad service, not rebuilt here): it shows no ad, so the screens
 * that place, hide or release it run as without one.
 */
public class AdOverlayManager {

    private static final AdOverlayManager instance = new AdOverlayManager();

    public static AdOverlayManager getInstance() {
        return instance;
    }

    public void show(Activity activity, ViewGroup parent, MarkerInterface callback) {
    }

    public void show(Activity activity, ViewGroup parent, FrameLayout.LayoutParams params) {
    }

    public void register(Activity activity) {
    }

    public void hide() {
    }

    public void dismiss() {
    }

    public void release() {
    }
}
