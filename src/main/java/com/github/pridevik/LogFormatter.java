/*
 * Turns a level, tag, message and optional throwable into the text that Logger writes to the log
 * file.
 */
package com.github.pridevik;

public abstract class LogFormatter {
    public abstract String format(LogLevel level, String tag, String msg, Throwable throwable);
}
