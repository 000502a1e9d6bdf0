/*
 * Holds the root directory, file name and suffix for the log file and caches its path. getLogPath
 * asks the subclass through shouldRefresh whether to resolve again. When it should, getLogPath
 * calls resolvePath, then onPathChanged with the new and previous paths, and only then stores the
 * new path.
 */
package com.github.pridevik;

import android.text.TextUtils;

import java.io.File;

public abstract class LogPathProvider {
    private String currentPath = null;//保留上一次的log文件路径

    protected String rootDir = "/mnt/sdcard/sampleuser/android/log";//根目录
    protected String fileName = "app";//文件名
    protected String fileSuffix = ".log";//文件后缀名
    protected File logFile = null;//日志文件

    /**
     * Empty or null arguments keep the defaults declared on the fields.
     */
    public LogPathProvider(String rootDir, String fileName, String fileSuffix) {
        if (!TextUtils.isEmpty(rootDir)) {
            this.rootDir = rootDir;
        }

        if (!TextUtils.isEmpty(fileName)) {
            this.fileName = fileName;
        }

        if (!TextUtils.isEmpty(fileSuffix)) {
            this.fileSuffix = fileSuffix;
        }
    }

    public final String getLogPath() {
        if (shouldRefresh()) {
            String logFile = resolvePath();
            // Runs before currentPath is replaced, so the old path is still available to the
            // callback; on the first resolve it is null.
            onPathChanged(logFile, currentPath);
            currentPath = logFile;
        }

        return currentPath;
    }

    public abstract String resolvePath();

    public abstract Boolean shouldRefresh();

    public abstract void onPathChanged(String newLogFile, String oldLogFile);
}
