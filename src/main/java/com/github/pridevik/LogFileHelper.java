/*
 * Queues log writes. write hands each message and its path to one shared background thread, so
 * writes run one at a time in call order. getFile creates the parent folder of a log path.
 */
package com.github.pridevik;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志文件写入: 每条日志交给单个后台线程追加到文件末尾
 */
final class LogFileHelper {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * A null path (no log folder set) writes nothing.
     */
    static void write(String path, String message) {
        if (path != null) {
            executor.execute(new FileWriteTask(path, message));
        }
    }

    static File getFile(String fileName) {
        File file = new File(fileName);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }
}
