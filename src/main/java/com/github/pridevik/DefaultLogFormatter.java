/*
 * Turns one log call into a single tab-separated text line for the file log, and Logger uses it
 * when no other LogFormatter is set. The line holds the level string, the current time from a
 * FastDateFormat built once in the constructor, the process id, the thread id, the tag and the
 * message, with the throwable's stack trace on the lines that follow.
 */
package com.github.pridevik;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

/**
 * 默认的日志格式器
 */

public class DefaultLogFormatter extends LogFormatter {
    private final org.apache.commons.lang3.time.FastDateFormat timeFormatter;

    public DefaultLogFormatter() {
        //时间格式化工具
        timeFormatter = org.apache.commons.lang3.time.FastDateFormat.getInstance("");
    }

    @Override
    public String format(LogLevel level, String tag, String msg, Throwable throwable) {

        // A null level, or an empty or null tag or message, yields an empty string instead of a
        // line; Logger can pass a null tag here when resolveTag finds none.
        if ((level != null) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            StringBuffer sb = new StringBuffer();
            sb.append(level.getLevelString());
            sb.append("\t");
            sb.append(timeFormatter.format(System.currentTimeMillis()));
            sb.append("\t");
            sb.append(Process.myPid());
            sb.append("\t");
            sb.append(Process.myTid());
            sb.append("\t");
            sb.append(tag);
            sb.append("\t");
            sb.append(msg);

            // The stack trace starts after the platform line separator, so an entry with a
            // throwable spans several lines.
            if (throwable != null) {
                sb.append(System.getProperty("line.separator"));
                sb.append(Log.getStackTraceString(throwable));
            }

            return sb.toString();
        }

        return "";
    }
}
