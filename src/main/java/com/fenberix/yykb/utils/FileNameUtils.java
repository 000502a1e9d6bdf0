/*
 * Pulls the extension or the last name segment out of a path string, returning "" for null or
 * empty input.
 */
package com.fenberix.yykb.utils;

import com.fenberix.yykb.http.core.StringUtils;

import java.io.File;

public class FileNameUtils {
    /**
     * Get file name extension without the '.'.
     */
    public static String getFileExtension(String name) {
        if (StringUtils.isEmpty(name)){
            return "";
        }else{
            int dot = name.lastIndexOf('.');
            // A dot at or before the last slash belongs to a folder name, so "a.b/c" gives ""
            // while "dir/x.png" gives "png"; with no dot and no slash, -1 <= -1 also gives "".
            return dot <= name.lastIndexOf('/') ? "" : name.substring(dot + 1);
        }
    }

    public static String getFileName(String path) {
        if (StringUtils.isEmpty(path)){
            return "";
        }else{
            return new File(path).getName();
        }
    }
}
