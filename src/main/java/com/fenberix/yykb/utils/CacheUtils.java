/*
 * Measures and empties the app's internal cache directory and, when one is available, the external
 * cache directory. getCacheSize adds up file lengths over both trees and formats the total as
 * megabytes or kilobytes. clearCache walks the same trees and deletes what they contain, but
 * leaves the two root directories in place.
 */
package com.fenberix.yykb.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    public static String getCacheSize(Context context) {
        StringBuilder totalCacheSize = new StringBuilder();
        long size = 0;
        size += calculateSize(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            size += calculateSize(externalCache);
        }
        // Only totals strictly above 1 MiB use "M": 2,097,152 bytes gives "2.00 M", while exactly
        // 1,048,576 bytes falls through to "1024.00 K".
        if (size > 1024 * 1024) {
            totalCacheSize.append(String.format("%.2f M", (float) size / (1024 * 1024)));
        } else {
            totalCacheSize.append(String.format("%.2f K", (float) size / 1024));
        }
        return totalCacheSize.toString();
    }

    public static void clearCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir.exists()) {
            deleteRecursively(cacheDir);
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            deleteRecursively(externalCacheDir);
        }
    }

    /**
     * Only regular file lengths are added; a directory counts only through the files nested inside
     * it, at any depth.
     */
    private static long calculateSize(File file) {
        long size = 0;
        if (file != null) {
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    if (child.isDirectory()) {
                        size += calculateSize(child);
                    } else {
                        size += child.length();
                    }
                }
            } else {
                size += file.length();
            }
        }
        return size;
    }

    private static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                        // Each subdirectory is emptied before its own delete, because File.delete
                        // removes a directory only when it is empty.
                        child.delete();
                    } else {
                        child.delete();
                    }

                }
            } else {
                fileOrDirectory.delete();
            }
        }
    }
}
