/*
 * Appends one message as a line to a log file when run, getting the File for the given name from
 * LogFileHelper.getFile. The writer is opened, flushed and closed within each run, so every task
 * is a self-contained write, and IO errors are printed and dropped.
 */
package com.github.pridevik;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class FileWriteTask implements Runnable {
    final String fileName;
    final String message;

    FileWriteTask(final String fileName, final String message) {
        this.fileName = fileName;
        this.message = message;
    }

    @Override
    public void run() {
        final File file = LogFileHelper.getFile(fileName);
        PrintWriter pw = null;
        try {
            // FileWriter with true appends to earlier entries instead of truncating the file.
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
            pw.println(message);
            pw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }
}
