/*
 * Chooses the directory where downloaded packages are saved.
 */
package com.obritor.update.ui2;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 安装包的保存目录: 应用的外部下载目录, 不可用时为应用的内部文件目录
 */
public final class PathHelper {

    public static String getSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the package goes
        // to internal storage instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
