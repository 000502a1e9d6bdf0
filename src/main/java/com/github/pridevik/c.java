package com.github.pridevik;

/**
 * Short names of {@link Logger}'s calls, as the app calls them.
 */
public class c {

    public static void a(String msg) {
        Logger.info(msg);
    }

    public static void a(String tag, String msg) {
        Logger.verbose(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
