/*
 * Lets callers veto file logging: Logger skips the file write for an entry when accept returns
 * true.
 */
package com.github.pridevik;

/**
 * 过滤器
 * 返回true则过滤,不写入日志文件中
 */
public abstract class LogFilter  {

    public abstract boolean accept(LogLevel level, String tag, String message);
}
