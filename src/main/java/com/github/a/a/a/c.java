package com.github.a.a.a;

import com.github.pridevik.Logger;

/**
 * The logger's short names under a second package: those of com.github.pridevik.c and these.
 */
public class c extends com.github.pridevik.c {

    public static void b(String msg) {
        Logger.error(msg);
    }

    public static void b(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void c(String tag, String msg) {
        Logger.info(tag, msg);
    }
}
