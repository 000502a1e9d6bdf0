/*
 * Helpers for the sign flow: the dialog's labels and tip text, counting received days, and a
 * per-user last-launch time kept in SharedPreferences. recordLaunch and getLastLaunchCalendar
 * share one key in a preferences file named after the user id. SignHelper compares the stored time
 * with now through isSameDay, which allows one check per calendar day.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;
import com.fenberix.yykb.utils.AppPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignUtils2 {
    /**
     * Index i holds the Chinese numeral for i, so toChinese indexes the list directly.
     */
    private static final List<String> chineseDigits = new ArrayList<String>();

    static {
        chineseDigits.add("〇");
        chineseDigits.add("一");
        chineseDigits.add("二");
        chineseDigits.add("三");
        chineseDigits.add("四");
        chineseDigits.add("五");
        chineseDigits.add("六");
        chineseDigits.add("七");
        chineseDigits.add("八");
        chineseDigits.add("九");
    }

    /**
     * 获取显示标签：今天或第几天
     */
    public static String getDayLabel(Context context, int dayType, boolean shouldReceive) {
        return shouldReceive ? context.getString(R.string.today) : context.getString(R.string.day_count, toChinese(dayType));
    }

    /**
     * 取得中文字符串
     */
    public static String toChinese(int intVal) {
        // Only 1 to 9 are accepted; any other value throws IllegalArgumentException.
        if (intVal < 1 || intVal > 9) {
            throw new IllegalArgumentException("not support");
        }

        return chineseDigits.get(intVal);
    }

    /**
     * 获取签到提示信息
     */
    public static String getSignTip(Context context, List<SignRule> list) {
        int receivedCount = countReceived(list);
        // The reward text comes from the seventh rule, so the list needs at least seven entries.
        SignRule last = list.get(6);
        if (last == null) {
            return "";
        }

        // 是否是积分模式
        String reward;
        if (last.getReceiveType() == null) {
            // 默认积分
            last.setReceiveType(1);
        }

        if (last.getReceiveType() == 1) {
            reward = context.getString(R.string.score, last.getScore());
        } else {
            // A null price is stored as 0. Cents divided by 100 give whole yuan, so 1999 shows as
            // 19.
            if (last.getTotalPrice() == null) {
                last.setTotalPrice(0);
            }

            // 单位是分
            reward = context.getString(R.string.red_packet, last.getTotalPrice() / 100);
        }

        // Formats the received count, the fixed total of 7 and the reward text, for example 3 of 7
        // with the score text.
        return context.getString(R.string.sign_tip, receivedCount, 7, reward);
    }

    /**
     * 统计已接受的reward
     */
    public static int countReceived(List<SignRule> list) {
        int count = 0;
        for (SignRule rule : list) {
            // Only isReceived equal to 1 counts; other values, such as 2, do not.
            if (rule.getIsReceived() == 1) {
                count++;
            }
        }

        return count;
    }

    public static Calendar now() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        return calendar;
    }

    @Nullable
    public static Calendar getLastLaunchCalendar(Context context) {
        long time = getLastLaunchTime(context);
        // 0 is the default when nothing has been stored, so it means no launch was recorded.
        if (time == 0) {
            return null;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(time));
            return calendar;
        }
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Compares the year, month and day fields only, so 23:59 and 00:01 of the next day count
        // as different days.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static void recordLaunch(Context context) {
        saveLaunchTime(context, System.currentTimeMillis());
    }

    private static SharedPreferences getPrefs(Context context) {
        // The file name includes the user id, so each user has a separate last-launch time.
        return context.getSharedPreferences("LaunchTime" + new AppPrefs(context).getUserId(),
                Context.MODE_PRIVATE);
    }

    // 读取最后一次启动的时间
    private static long getLastLaunchTime(Context context) {
        return getPrefs(context).getLong("last-launch", 0);
    }

    private static void saveLaunchTime(Context context, long time) {
        getPrefs(context).edit().putLong("last-launch", time).apply();
    }
}
