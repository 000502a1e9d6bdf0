/*
 * Holds the content URI for user info rows, made by appending "/userinfo" to
 * YykbProvider.contentUri.
 */
package com.fenberix.yykb.contract;

import android.net.Uri;
import android.provider.BaseColumns;

import com.fenberix.yykb.provider.YykbProvider;

/**
 * 用户信息。
 */

public class UserInfoContract implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse(YykbProvider.contentUri + "/userinfo");
}
