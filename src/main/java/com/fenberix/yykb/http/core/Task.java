/*
 * Immutable record of one queued request: its type, which also keys the active-task map, and the
 * arguments handed to the background work.
 */
package com.fenberix.yykb.http.core;

class Task {

    final TaskQueue queue;
    private final int type;//加载类型
    private final Object[] params;//后台参数


    public Task(TaskQueue queue, int type, Object[] params) {
        this.queue = queue;
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public Object[] getParams() {
        return params;
    }
}
