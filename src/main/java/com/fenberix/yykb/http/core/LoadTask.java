/*
 * Runs one task's work on an AsyncTask background thread and reports the outcome on the main
 * thread. doInBackground calls the queue callback's process and publishes a tagged pair;
 * onProgressUpdate unpacks the tag and calls onSuccess or onError. onPostExecute then frees the
 * task's type in the queue and starts waiting tasks.
 */
package com.fenberix.yykb.http.core;

import android.os.AsyncTask;

class LoadTask extends AsyncTask<Object, Object, Object> {
    final TaskQueue queue;
    private int taskType;

    public LoadTask(TaskQueue queue, int taskType) {
        this.queue = queue;
        this.taskType = taskType;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // 在后台线程调用回调的处理方法，结果或异常交给onProgressUpdate
        try {
            Object o = queue.callback.process(taskType, params);
            // The first value tags the outcome, 2 for a result and 1 for an exception, and is
            // matched by the switch in onProgressUpdate.
            publishProgress(2, o);
        } catch (Exception e) {
            e.printStackTrace();
            publishProgress(1, e);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        try {
            if (queue.callback != null) {
                switch (Integer.parseInt(values[0].toString())) {
                    case 1://异常
                        Exception exception = (Exception) values[1];
                        String mess = exception.getMessage();
                        if (HttpLogger.enabled) {
                            HttpLogger.log("" + mess);
                        }

                        queue.callback.onError(taskType, (Exception) values[1]);
                        break;
                    case 2:
                        TaskQueue.isSuccess(values[1]);
                        queue.callback.onSuccess(taskType, values[1]);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // An exception thrown while delivering, including one from onSuccess itself, is passed
            // to onError for the same task type.
            queue.callback.onError(taskType, e);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Removal must come before runPending so that the freed slot counts toward the limit of
        // two active tasks. AsyncTask skips onPostExecute for a cancelled task, so cancelAll
        // clears its entries itself.
        queue.removeTask(taskType);
        queue.runPending();
    }
}
