/*
 * Keeps one lazily created helper whose single-thread executor runs upload tasks one at a time, in
 * the order they were added. addTask wraps the url, data and callback in an UploadTask before
 * queuing it. release shuts the executor down and clears the singleton, so the next getInstance
 * builds a new helper with a new executor.
 */
package com.fenberix.yykb.utils;

import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleUploadHelper {
    private ExecutorService mService = null;
    private static SimpleUploadHelper sInstance = null;

    private SimpleUploadHelper() {
        mService = Executors.newSingleThreadExecutor();
    }

    public static SimpleUploadHelper getInstance() {
        if (sInstance == null) {
            synchronized (SimpleUploadHelper.class) {
                if (sInstance == null) {
                    sInstance = new SimpleUploadHelper();
                }
            }
        }
        return sInstance;
    }

    public void addTask(String url, String data, ResultCallback callback)
            throws MalformedURLException {
        UploadTask task = new UploadTask(url, data, callback);
        // Once release has run, the executor is null, so a task added through an old reference is
        // dropped without running.
        if (mService != null) {
            mService.submit(task);
        }
    }

    public void release() {
        sInstance = null;
        if (mService != null) {
            // shutdown still lets already queued tasks finish, but it stops new ones from being
            // accepted.
            mService.shutdown();
            mService = null;
        }
    }
}
