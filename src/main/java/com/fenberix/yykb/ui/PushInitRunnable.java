/*
 * Retries push initialisation. Each run returns once the activity's cidBound is true; otherwise it
 * calls PushManager initialize and reposts itself on mainHandler 5000 ms later.
 */
package com.fenberix.yykb.ui;

import com.igexin.sdk.PushManager;

class PushInitRunnable implements Runnable {
    final MainActivity activity;

    PushInitRunnable(MainActivity p1) {
        super();
        this.activity = p1;
    }
    
    @Override
    public void run() {
        if (this.activity.cidBound) {
            return;
        }
        PushManager.getInstance().initialize(this.activity.getApplicationContext());
        this.activity.mainHandler.postDelayed(this, 5000);
    }
}
