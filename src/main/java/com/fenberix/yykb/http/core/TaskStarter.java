/*
 * Creates a new TaskDispatcherImpl on every dispatch and hands it the task, so the task lands at
 * the front of the queue's pending list.
 */
package com.fenberix.yykb.http.core;

/**
 * 任务分配器
 */
class TaskStarter {
    final TaskQueue queue;
    private TaskDispatcher dispatcher;

    TaskStarter(TaskQueue queue) {
        this.queue = queue;
    }

    public void dispatch(Task task) {
        dispatcher = new TaskDispatcherImpl(queue);
        dispatcher.dispatch(task);
    }
}
