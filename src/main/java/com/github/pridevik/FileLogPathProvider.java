/*
 * Resolves the log file as rootDir plus fileName and fileSuffix, creating the directory and an
 * empty file when they are missing. It asks LogPathProvider to resolve again whenever no file has
 * been resolved yet or the file has been deleted, and it needs no extra handling when the path
 * changes.
 */
package com.github.pridevik;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 默认的路径解析器
 */

public class FileLogPathProvider extends LogPathProvider {

    public FileLogPathProvider(String rootDir, String fileName, String fileSuffix) {
        super(rootDir, fileName, fileSuffix);
    }

    @Override
    public String resolvePath() {
        String logPath = null;
        // Returns null when no root directory is set; the base constructor keeps its default for
        // empty arguments, so this needs rootDir to be cleared after construction.
        if (TextUtils.isEmpty(rootDir)) {
            return logPath;
        }

        File dir = new File(this.rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // For example, fileName "app" and suffix ".log" give a file named app.log inside the
        // directory.
        String logFileName = fileName + this.fileSuffix;
        this.logFile = new File(dir, logFileName);
        if (!logFile.exists()) {
            // If creation fails, the stack trace is printed and the absolute path is still
            // returned.
            try {
                this.logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        logPath = logFile.getAbsolutePath();
        return logPath;
    }

    @Override
    public Boolean shouldRefresh() {
        // True before the first resolve and after the file disappears, which makes getLogPath
        // resolve the path again and recreate the file.
        return !(this.logFile != null && this.logFile.exists());
    }

    @Override
    public void onPathChanged(String newLogFile, String oldLogFile) {

    }
}
