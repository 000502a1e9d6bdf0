/*
 * Runs order polls one at a time on a single background thread. Unfinished tasks are tracked in a
 * static list so cancelAll can flag them.
 */
package com.github.dortelio.tpl;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class RequestQueue {

    // 已提交且尚未结束的任务，任务结束后从队列中移除
    static LinkedList<PollTask> queue = new LinkedList<>();

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private String url;
    private PayCallback callback;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void enqueue(String orderId) {
        // The task captures the URL and callback held now; later setter calls do not affect it.
        PollTask task = new PollTask(url, orderId, callback);
        queue.add(task);
        executor.submit(task);
    }

    public void cancelAll() {
        if (!queue.isEmpty()) {
            for (PollTask task : queue) {
                if (task != null) {
                    task.cancel();
                }
            }
        }
    }

}
