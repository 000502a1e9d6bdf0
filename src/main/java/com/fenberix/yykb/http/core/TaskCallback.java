/*
 * Contract for queued work: process runs off the main thread, and onSuccess or onError then
 * receives its outcome on the main thread.
 */
package com.fenberix.yykb.http.core;

public interface TaskCallback {

    public Object process(int taskType, Object... params) throws Exception;

    public void onSuccess(int taskType, Object result);

    public void onError(int taskType, Exception e);

}
