/*
 * Handler callback for the launch screen: only message 1 is handled, by calling tryProceed.
 * Returning false, for other codes or when tryProceed refuses, lets the Handler run its own
 * handleMessage.
 */
package com.fenberix.yykb.ui;

import android.os.Handler;
import android.os.Message;

class LaunchMessageCallback implements Handler.Callback {
    final LaunchActivity activity;

    LaunchMessageCallback(LaunchActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
        case 1: {
            if (this.activity.tryProceed()) {
                handled = true;
            }
        }
        }
        return handled;
    }
}
