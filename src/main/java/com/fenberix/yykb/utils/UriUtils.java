/*
 * Turns a Uri into a local file path. A file Uri gives its path directly, and the Context overload
 * also asks the content resolver for the media DATA column. A null Uri or a failed lookup gives
 * null.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由 Uri 得到本地文件路径
 */
public class UriUtils {

    /** file:// 的 Uri 直接取路径，其他返回 null */
    public static String getFilePath(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    /** 另可查询 content:// 的 Uri 在媒体库中的文件路径 */
    public static String getFilePath(Context context, Uri uri) {
        String path = getFilePath(uri);
        if (path != null || uri == null) {
            return path;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (Exception e) {
            // A failed query is only logged, so the caller gets null instead of an exception.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
