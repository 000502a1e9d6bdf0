/*
 * Rotates winner entries through a TextSwitcher one at a time, passing control between a worker
 * thread and the main thread. onLoopFinished moves the head of pendingGoods into readyGoods. The
 * worker takes it, marks busy and posts a MarqueeUpdater, which calls back through
 * MarqueeNextRunnable after its delay to queue the next entry. bindSwitcher must come before
 * start, since the updater writes to the bound switcher.
 */
package com.fenberix.yykb.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.MarqueeGoodsInfo;
import com.fenberix.yykb.ui.widget.MarqueeCallback;
import com.fenberix.yykb.ui.widget.MarqueeTextView;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.ListUtils;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 循环显示跑马灯
 */
public class MarqueeSwitcher implements ViewSwitcher.ViewFactory, MarqueeCallback, Runnable {
    private long interval = 5000;
    private Context context;
    /**
     * These flags are written on the main thread and read by the worker, hence volatile.
     */
    private volatile boolean running = false;
    private volatile boolean paused = false;
    /**
     * True from the worker's take until onLoopFinished; while set, updateGoods and start queue
     * nothing.
     */
    private volatile boolean busy = false;
    private Thread thread = null;
    /**
     * Rotation list: polled from the head and re-added at the tail, e.g. [A, B, C] becomes [B, C,
     * A] once A is chosen.
     */
    private BlockingQueue<MarqueeGoodsInfo> pendingGoods = new LinkedBlockingQueue<MarqueeGoodsInfo>();
    private BlockingQueue<MarqueeGoodsInfo> readyGoods = new LinkedBlockingQueue<MarqueeGoodsInfo>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Package-private so MarqueeUpdater can set the text.
     */
    TextSwitcher switcher;
    private MarqueeTextView listener;

    /**
     * 更新跑马灯内容
     * 
     * @param goodsList
     *            跑马灯商品列表
     */
    public void updateGoods(List<MarqueeGoodsInfo> goodsList) {
        // Null or empty lists are ignored, leaving the current rotation playing.
        if (ListUtils.isNotEmpty(goodsList)) {
            pendingGoods.clear();
            pendingGoods.addAll(goodsList);
            // The chain is kicked only when running and idle; otherwise the new list is used at
            // the next onLoopFinished, after the entry on screen finishes.
            if (running && !busy && readyGoods.isEmpty()) {
                onLoopFinished();
            }
        }
    }

    public void bindSwitcher(TextSwitcher switcher) {
        this.switcher = switcher;
        if (this.switcher != null) {
            context = this.switcher.getContext();
            // context is assigned first because setFactory has the switcher build its views
            // through makeView, which uses it.
            this.switcher.setFactory(this);
            this.switcher.setInAnimation(context, R.anim.home_marquee_fade_in);
            this.switcher.setOutAnimation(context, R.anim.home_marquee_fade_out);
        }
    }

    public void start() {
        running = true;
        paused = false;
        // A live worker is reused; one that has exited is replaced by a new thread.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this, "MarqueeThread");
            thread.start();
        }
        if (!busy && readyGoods.isEmpty()) {
            onLoopFinished();
        }
    }

    public void stop() {
        // Only flags change; the worker leaves its loop after its current take returns, or on an
        // interrupt once paused is true.
        running = false;
        paused = true;
    }

    @Override
    public void run() {
        while (running) {
            try {
                // Blocks until onLoopFinished supplies an entry.
                MarqueeGoodsInfo goods = readyGoods.take();
                busy = true;
                showGoods(goods);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt ends the loop only when paused; otherwise the worker waits again.
                if (paused) {
                    break;
                }
            }
        }
    }

    private MarqueeGoodsInfo pollNextGoods() {
        // The class lock makes the poll and re-add one step, and is shared by every instance.
        synchronized (MarqueeSwitcher.class) {
            MarqueeGoodsInfo goods = pendingGoods.poll();
            if (goods != null) {
                pendingGoods.add(goods); // 将取走的元素加回列尾，实现重复循环
            }
            return goods;
        }
    }

    private void showGoods(MarqueeGoodsInfo goods) {
        if (goods != null) {
            mainHandler.post(new MarqueeUpdater(this, goods));
        }
    }

    @Override
    public void onLoopFinished() {
        busy = false;
        // With an empty rotation nothing is queued, and the chain rests until updateGoods or start
        // kicks it.
        MarqueeGoodsInfo goods = pollNextGoods();
        if (goods != null) {
            readyGoods.add(goods);
        } 
    }

    /**
     * 通知其休息
     */
    void notifyStop() {
        if (listener != null) {
            listener.stop();
        }
    }

    /**
     * 通知其开始
     */
    void notifyStart() {
        if (listener != null) {
            listener.start();
        }
    }

    @Override
    public View makeView() {
        TextView view = new TextView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        view.setTextColor(context.getResources().getColor(R.color.gold_history_end_lucky_number_txt));
        float fontSize = context.getResources().getDimension(R.dimen.text_size_12);
        // The dimension is in pixels and setTextSize takes sp, hence the conversion.
        view.setTextSize(DensityUtils.px2sp(context, fontSize));
        view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        // 设置可以滚动
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee scrolling runs only on a focused or selected single-line view, hence focusable,
        // selected and setSingleLine.
        view.setFocusable(true);
        view.setSelected(true);
        view.setText("");
        view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        view.setSingleLine();
        return view;
    }
}
