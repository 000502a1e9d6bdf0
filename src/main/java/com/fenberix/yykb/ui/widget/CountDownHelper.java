/*
 * Runs a repeating tick on the main thread. start posts this runnable, and each run calls the
 * optional listener and state listener, then, if still running, the tick callback and a re-post
 * after the interval. stop clears the running flag and removes any pending post, so a run already
 * under way returns at once.
 */
package com.fenberix.yykb.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main thread every interval until stopped. Each tick calls the listener, then the
 * tick callback with the digit that counts down inside each second.
 */
public class CountDownHelper implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final CountDownListener listener;
    private final CountDownStateListener stateListener;
    private final CountDownTickCallback tickCallback;
    private final int ticksPerSecond;
    private int ticks = 0;
    private boolean running = false;

    public CountDownHelper(long interval, CountDownListener listener, CountDownTickCallback tickCallback) {
        this(interval, listener, null, tickCallback);
    }

    public CountDownHelper(long interval, CountDownStateListener stateListener, CountDownTickCallback tickCallback) {
        this(interval, null, stateListener, tickCallback);
    }

    private CountDownHelper(long interval, CountDownListener listener, CountDownStateListener stateListener,
                            CountDownTickCallback tickCallback) {
        this.interval = interval;
        this.listener = listener;
        this.stateListener = stateListener;
        this.tickCallback = tickCallback;
        // Ticks per second, at least 1: an interval of 100 gives 10, and 1500 gives 1.
        this.ticksPerSecond = (int) Math.max(1, 1000 / interval);
    }

    public void start() {
        // Removes any pending post first, so repeated starts cannot leave two tick loops running.
        stop();
        running = true;
        if (stateListener != null) {
            stateListener.onStart();
        }
        handler.post(this);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    public void cancel() {
        stop();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (listener != null) {
            listener.onTick();
        }
        if (stateListener != null) {
            stateListener.onToggle(this);
        }
        // A listener may have stopped the helper during this tick.
        if (running) {
            if (tickCallback != null) {
                // With 10 ticks per second the digit runs 9, 8, down to 0, then starts again at 9.
                tickCallback.onTick(ticksPerSecond - 1 - ticks % ticksPerSecond);
            }
            ticks++;
            handler.postDelayed(this, interval);
        }
    }
}
