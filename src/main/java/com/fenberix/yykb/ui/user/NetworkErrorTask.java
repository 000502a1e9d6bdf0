/*
 * Runs on the UI thread after registration fails to get the public IP. It shows a network error
 * toast and closes the progress dialog if there is one.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class NetworkErrorTask implements Runnable {
    private final RegisterTask task;

    NetworkErrorTask(RegisterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(task.activity.getContext(), R.string.network_error);
        // The dialog may be null or already closed.
        if (task.activity.progressDialog != null && task.activity.progressDialog.isShowing()) {
            task.activity.progressDialog.dismiss();
        }
    }
}
