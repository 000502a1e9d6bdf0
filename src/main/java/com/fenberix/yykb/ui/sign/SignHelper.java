/*
 * Decides when to show the sign dialog. showIfNeeded compares the stored last-launch time with now
 * and records the new launch. It starts a SignController load only on the first recorded launch or
 * on the first launch of a new calendar day. scheduleDelayed runs the same check later on the main
 * thread and returns a handle that cancels it.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.Calendar;

/**
 * 签到辅助类
 * <p>
 * 辅助类提供延迟检查是否需要签到的方法
 * 提供立即检查并显示是否需要签到的方法
 */
public final class SignHelper {

    /**
     * 延迟检查是否需要签到
     *
     * @param context context
     * @param delay   延迟时间
     */
    public static Cancelable scheduleDelayed(Context context, long delay) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = new SignCheckTask(context);
        handler.postDelayed(task, delay);

        return new TaskCanceler(handler, task);
    }

    /**
     * 立即检查是否需要签到
     *
     * @return 返回 {@link SignController} 对象
     */
    @Nullable
    public static SignController showIfNeeded(Context context) {
        Calendar lastLaunch = SignUtils2.getLastLaunchCalendar(context);
        // The launch is recorded before the comparison, so a second call on the same day returns
        // null.
        SignUtils2.recordLaunch(context);

        if (lastLaunch == null) {
            return createAndLoad(context);
        } else {
            // 上次启动时间是否是同一天
            if (SignUtils2.isSameDay(lastLaunch, SignUtils2.now())) {
                return null;
            } else {
                return createAndLoad(context);
            }
        }
    }

    private static SignController createAndLoad(Context context) {
        SignController controller = new SignController(context);
        controller.load(new SignToastListener(context), false);
        return controller;
    }
}
