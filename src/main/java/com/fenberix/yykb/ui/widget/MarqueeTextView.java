/*
 * Scrolls a TextView's content from right to left by moving its own scroll X, with the view itself
 * as a Runnable that reposts every 8 ms until stopped. Each frame advances by elapsed time times
 * speed. Once the scroll passes the wider of the view and the text, it jumps back to minus the
 * width and calls MarqueeCallback.onLoopFinished. start begins the loop, stop ends it, and reset
 * restarts from the right edge.
 */
package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressWarnings("ConstantConditions")
public class MarqueeTextView extends TextView implements Runnable {
    private int scrollOffset;
    private float speed;
    private boolean paused = false;
    private int textWidth;
    private long lastFrameTime;
    private float scrollRemainder;
    private boolean initialized = false;
    private MarqueeCallback callback;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressWarnings("UnnecessaryBoxing")
    private void initView() {
        // Speed in pixels per second, 100 dp/s, e.g. 300 on a screen of density 3.
        Float speed = 100f * getContext().getResources().getDisplayMetrics().density;
        this.speed = speed;

        setDrawingCacheEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void getTextWidth() {
        textWidth = (int) getPaint().measureText(getText().toString());
    }

    @Override
    public void run() {
        // Milliseconds from the monotonic nanoTime clock; the gap since the last frame sets the
        // step, so a late frame moves further.
        long currentTime = System.nanoTime() / 1000000;
        long timePassed = currentTime - lastFrameTime;
        lastFrameTime = currentTime;
        float moveDistance = (timePassed / 1000f) * speed;
        // E.g. 16 ms at 300 px/s moves 4.8px; the fraction left by the int cast is carried to the next frame.
        float exactOffset = scrollOffset + scrollRemainder + moveDistance;
        scrollOffset = (int) exactOffset;
        scrollRemainder = exactOffset - scrollOffset;
        scrollTo(scrollOffset, 0);
        // When the view is invisible, a posted MarqueeVisibilityRunnable makes it visible again.
        if (getVisibility() == INVISIBLE) post(new MarqueeVisibilityRunnable(this));

        // A frame that runs while paused reports a loop end and does not repost, so the chain
        // stops.
        if (paused) {
            if (callback != null) callback.onLoopFinished();
        } else {
            // After scrolling a full view width (or the full text width, if longer) left, the text
            // restarts off the right edge (scroll -width) and a loop is reported.
            getTextWidth();
            if (getScrollX() >= Math.max(getWidth(), textWidth)) {
                scrollTo(-getWidth(), 0);
                scrollOffset = -getWidth();
                if (callback != null) callback.onLoopFinished();
            }
            postDelayed(this, 8);
        }
    }

    public void start() {
        paused = false;
        // Restarting the frame clock keeps the first step from covering the whole paused time, and
        // removeCallbacks drops any queued frame so that only one chain runs.
        lastFrameTime = System.nanoTime() / 1000000;
        removeCallbacks(this);
        post(this);
    }

    public void stop() {
        paused = true;
        removeCallbacks(this);
    }

    public void reset() {
        // Starts the text just beyond the right edge.
        scrollOffset = -getWidth();
        start();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Scrolling to minus the width both before and after the text changes leaves the new text
        // starting just off the right edge.
        scrollTo(-getWidth(), 0);
        super.setText(text, type);
        scrollTo(-getWidth(), 0);
    }

    public void setCallback(MarqueeCallback callback) {
        this.callback = callback;
    }
}
