/*
 * Asks the user to confirm clearing the cache. Cancel only closes the dialog because its listener
 * is null, while confirm runs ClearCacheClickListener.
 */
package com.fenberix.yykb.ui.user;

import android.app.AlertDialog;

import com.fenberix.yykb.R;

/**
 * 清除缓存确认弹窗
 */
class ClearCacheConfirmRunnable implements Runnable {

    final UserSettingActivity activity;

    ClearCacheConfirmRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity.getContext())
                .setNegativeButton(R.string.yykb_cancel, null)
                .setPositiveButton(R.string.yykb_confirm, new ClearCacheClickListener(this))
                .setMessage(R.string.yykb_clear_cache_msg)
                .create().show();
    }
}
