/*
 * Turns null into an empty string and cuts a string of exactly 21 characters to its first 16;
 * every other string is returned unchanged.
 */
package com.fenberix.yykb.ui.score;

public final class DateTextFormatter {
    public static String truncateTime(String time) {
        if (time == null) {
            time = "";
        } else if (time.length() == 21) {
            time = time.substring(0, 16);
        }
        return time;
    }
}
