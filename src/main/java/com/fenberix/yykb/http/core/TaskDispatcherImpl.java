/*
 * Forwards each dispatched Task to its queue's addTask, which puts the task at the front of the
 * pending list.
 */
package com.fenberix.yykb.http.core;

class TaskDispatcherImpl implements TaskDispatcher {
    final TaskQueue queue;

    TaskDispatcherImpl(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void dispatch(Task task) {
        //将动作添加到队列中
        queue.addTask(task);
    }

}
