/*
 * Log levels from most to least verbose, each with a one-letter tag returned by getLevelString.
 */
package com.github.pridevik;

/**
 * 日志级别
 */
public enum LogLevel {
    VERBOSE("V"), DEBUG("D"), INFO("I"), WARN("W"), ERROR("E"), ASSERT("A");

    private final String levelString;

    LogLevel(String levelString) {
        this.levelString = levelString;
    }

    public String getLevelString() {
        return levelString;
    }
}
