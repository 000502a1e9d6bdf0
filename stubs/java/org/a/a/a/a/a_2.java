package org.a.a.a.a;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Stand-in: commons-lang3's FastDateFormat under the short name that the logger calls; hands on
 * to the served library.
 */
public class a_2 {

    private final FastDateFormat format;

    private a_2(FastDateFormat format) {
        this.format = format;
    }

    public static a_2 a(String pattern) {
        return new a_2(FastDateFormat.getInstance(pattern));
    }

    public String a(long millis) {
        return format.format(millis);
    }
}
