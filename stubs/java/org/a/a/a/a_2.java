package org.a.a.a;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in: commons-lang3's StringUtils under the short name that the app calls; hands on to the
 * served library.
 */
public class a_2 {

    public static boolean a(String text) {
        return StringUtils.isEmpty(text);
    }
}
