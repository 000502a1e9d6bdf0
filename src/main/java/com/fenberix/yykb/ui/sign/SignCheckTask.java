/*
 * Runnable that SignHelper.scheduleDelayed posts; it runs the once-per-day sign check when its
 * delay ends.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;

final class SignCheckTask implements Runnable {
    final Context context;

    SignCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        SignHelper.showIfNeeded(context);
    }
}
