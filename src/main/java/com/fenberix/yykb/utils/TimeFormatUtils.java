/*
 * Formats millisecond timestamps and durations as text; every timestamp method turns a null input
 * into "". formatDateTime and formatRelativeDate build a new SimpleDateFormat on each call.
 * formatDateTimeShared and formatTimeCompact reuse the static instances below. All of them use the
 * device's default time zone.
 */
package com.fenberix.yykb.utils;

import android.content.Context;

import com.fenberix.yykb.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Packs hours through milliseconds with no separators, so 14:03:07.250 becomes "140307250".
     */
    private static SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmssSSS");

    /**
     * @param duration Duration in milliseconds
     */
    public static String formatDuration(long duration) {
        // Minutes are not folded into hours and leftover milliseconds are dropped. For example,
        // 125,000 ms gives 2 min 5 s, printed as "02:05:", and 3,900,000 ms gives "65:00:".
        long minutes = duration / (1000 * 60);
        duration -= (minutes * 60 * 1000);
        long seconds = duration / 1000;
        duration -= (seconds * 1000);
        return String.format("%02d:%02d:", minutes, seconds);
    }

    public static String formatDateTime(Long time) {
        if (time == null) {
            return "";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss.SSS");
            return formatter.format(new Date(time));
        }
    }

    public static String formatRelativeDate(Context ctx, Long time) {
        if (time == null) {
            return "";
        } else {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // "Today" means from local midnight up to, but not including, 86,400,000 ms later; any
            // earlier or later time gets the full date instead.
            if (time >= today.getTimeInMillis() &&
                    time < today.getTimeInMillis() + 1000 * 60 * 60 * 24) {
                // Today, format as time only
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS");
                return ctx.getString(R.string.yykb_today) + " " + formatter.format(new Date(time));
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                return formatter.format(new Date(time));
            }
        }
    }

    public static String formatDateTimeShared(Long time) {
        if (time == null) {
            return "";
        } else {
            return dateTimeFormat.format(new Date(time));
        }
    }

    public static String formatTimeCompact(Long time) {
        if (time == null) {
            return "";
        } else {
            return compactTimeFormat.format(new Date(time));
        }
    }
}
