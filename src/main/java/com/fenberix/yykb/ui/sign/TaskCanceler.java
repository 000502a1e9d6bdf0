/*
 * Cancelable returned by scheduleDelayed; cancel removes the pending task from the handler and has
 * no effect once the task has run.
 */
package com.fenberix.yykb.ui.sign;

import android.os.Handler;

final class TaskCanceler implements Cancelable {
    final Handler handler;
    final Runnable task;

    TaskCanceler(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(task);
    }
}
