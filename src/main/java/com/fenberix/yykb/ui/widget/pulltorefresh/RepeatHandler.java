/*
 * Handler that runs a task repeatedly through RepeatTask. postRepeating clears cancelled and posts
 * the first run, and cancel sets cancelled so the chain stops at its next run.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.os.Handler;

/**
 * 可stop的handler
 */
class RepeatHandler extends Handler{
    boolean cancelled = false;

    public void cancel(){
        cancelled = true;
        this.removeCallbacks(null);
    }

    public void postRepeating(Runnable r, int delayMillis){
        cancelled = false;
        this.post(new RepeatTask(this, r, delayMillis));
    }
}
