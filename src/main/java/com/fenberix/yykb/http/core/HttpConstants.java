/*
 * Holds two default H5 strings copied from H5Urls constants; the class is abstract, so it cannot
 * be instantiated directly.
 */
package com.fenberix.yykb.http.core;

import com.fenberix.yykb.ui.h5.H5Urls;

public abstract class HttpConstants {

    public final static String defaultH5Url = H5Urls.HELP_URL;
    public final static String defaultH5Title = H5Urls.SERVICE_PROTOCOL_URL;
}
