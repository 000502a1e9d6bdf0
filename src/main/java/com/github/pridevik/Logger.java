/*
 * Static logging entry point that sends each message to logcat and, when file logging is on, to a
 * log file. Every public method funnels into log, which checks the global enabled switch, fills in
 * a tag and then writes to the enabled outputs. Logcat output goes through the android.util.Log
 * method for the level. File output goes through a lazily created LogPathProvider and LogFormatter
 * and the optional filter list. All configuration lives in static fields shared by every caller.
 */
package com.github.pridevik;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public final class Logger {
    /**
     * Used when a call gives no tag; if this is also empty, resolveTag falls back to a class name
     * taken from the current stack.
     */
    public static String defaultTag = "";

    protected static boolean enabled = true;
    protected static boolean logcatEnabled = true;
    /**
     * File output stays off unless this field is changed, so by default messages reach logcat
     * only.
     */
    protected static boolean fileEnabled = false;

    protected static int depth = 0;
    /**
     * These stay null until the first file write, when logToFile installs the default provider and
     * formatter.
     */
    private static LogPathProvider fileLogger = null;
    private static LogFormatter formatter = null;
    /**
     * A null list means no filtering.
     */
    private static List<LogFilter> filters = null;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void verbose(String tag, String msg) {
        log(LogLevel.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg, null);
    }

    public static void info(String msg) {
        log(LogLevel.INFO, null, msg, null);
    }

    public static void info(String tag, String msg) {
        log(LogLevel.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(LogLevel.WARN, tag, msg, null);
    }

    public static void error(String msg) {
        log(LogLevel.ERROR, null, msg, null);
    }

    public static void error(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg, null);
    }

    private static void log(LogLevel level, String tag, String message, Throwable e) {
        // When disabled, both outputs and tag resolution are skipped.
        if (!enabled) {
            return;
        }

        tag = resolveTag(tag);

        if (logcatEnabled) {
            logToLogcat(level, tag, message, e);
        }

        if (fileEnabled) {
            logToFile(level, tag, message, e);
        }
    }

    /**
     * An explicit non-empty tag is returned unchanged.
     */
    private static String resolveTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            if (!TextUtils.isEmpty(defaultTag)) {
                tag = defaultTag;
            } else {
                Thread currentThread = Thread.currentThread();
                StackTraceElement[] elements = currentThread.getStackTrace();
                // The length check guards index 3; with fewer frames the tag becomes null, and
                // DefaultLogFormatter then produces an empty line.
                if (elements.length >= 4) {
                    tag = elements[4 - 1].getClassName();
                } else {
                    tag = null;
                }
            }
        }
        return tag;
    }

    /**
     * Maps each level onto the matching android.util.Log call, using the overload that takes a
     * throwable only when one is given.
     */
    protected static void logToLogcat(LogLevel level, String tag, String message, Throwable e) {
        switch (level) {
            case VERBOSE:
                if (e == null) {
                    Log.v(tag, message);
                } else {
                    Log.v(tag, message, e);
                }
                break;
            case DEBUG:
                if (e == null) {
                    Log.d(tag, message);
                } else {
                    Log.d(tag, message, e);
                }
                break;
            case INFO:
                if (e == null) {
                    Log.i(tag, message);
                } else {
                    Log.i(tag, message, e);
                }
                break;
            case WARN:
                if (e == null) {
                    Log.w(tag, message);
                } else {
                    // With a throwable but an empty message, WARN here and ASSERT below use the
                    // overloads that take only the throwable.
                    if (TextUtils.isEmpty(message)) {
                        Log.w(tag, e);
                    } else {
                        Log.w(tag, message, e);
                    }
                }
                break;
            case ERROR:
                if (e == null) {
                    Log.e(tag, message);
                } else {
                    Log.e(tag, message, e);
                }
                break;
            case ASSERT:
                if (e == null) {
                    Log.wtf(tag, message);
                } else {
                    if (TextUtils.isEmpty(message)) {
                        Log.wtf(tag, e);
                    } else {
                        Log.wtf(tag, message, e);
                    }
                }
                break;
        }
    }

    private static void logToFile(LogLevel level, String tag, String msg, Throwable e) {
        // The default provider gets empty arguments, so it keeps the base class's default root
        // directory, file name and suffix.
        if (fileLogger == null) {
            fileLogger = new FileLogPathProvider("", "", "");
        }

        if (formatter == null) {
            formatter = new DefaultLogFormatter();
        }

        boolean isIgnored = false;
        // The first filter whose accept returns true drops the entry, and later filters are not
        // consulted.
        if (filters != null) {
            for (LogFilter f : filters) {
                if (f.accept(level, tag, msg)) {
                    isIgnored = true;
                    break;
                }
            }
        }

        if (!isIgnored) {
            // getLogPath may create the directory or file here; the formatted text is empty when
            // the resolved tag or the message was empty.
            LogFileHelper.write(fileLogger.getLogPath(), formatter.format(level, tag, msg, e));
        }
    }
}
