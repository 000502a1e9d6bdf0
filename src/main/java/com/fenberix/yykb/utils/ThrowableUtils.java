/*
 * Turns a throwable's full printed stack trace, including any causes, into a String by printing it
 * into an in-memory writer.
 */
package com.fenberix.yykb.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static String getStackTraceString(Throwable tr) {
        StringWriter writer = new StringWriter();
        tr.printStackTrace(new PrintWriter(writer, true));
        return writer.getBuffer().toString();
    }
}
