/*
 * Schedules callback work so that at most two LoadTasks run at once. submit pushes a Task onto the
 * front of the pending list through TaskStarter and TaskDispatcherImpl. runPending then starts
 * tasks while fewer than two are active, keyed by task type. Each LoadTask removes its type when
 * it finishes and calls runPending again, so waiting work drains in turn. reset cancels running
 * tasks and drops waiting ones. The callback has to be set through setCallback or init before
 * submitting, because the background step calls it.
 */
package com.fenberix.yykb.http.core;

import android.content.Context;

import com.fenberix.yykb.bean.BaseResp;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class TaskQueue {

    protected TaskCallback callback;
    protected boolean running = false;
    /**
     * submit adds at the front and runPending takes from the front, so the newest submission
     * starts first: with two tasks active, submitting C and then D makes D run before C once a
     * slot frees.
     */
    private final LinkedList<Task> pendingTasks = new LinkedList();
    /**
     * Keyed by task type. Starting a type that is already active overwrites its entry, so the size
     * check counts that type only once.
     */
    private final HashMap<Integer, LoadTask> activeTasks = new LinkedHashMap(2);
    private int lastType = -100000;
    private int count = 0;
    private TaskStarter dispatcher;

    private boolean started = false;


    /**
     * 调用任务队列方法
     * initialTasksArgc当前任务传递的参数，AsyncTask的异步操作必须使用
     */
    public void submit(int taskType, Object... initialTasksArgc) {

        HttpLogger.log("c_type:" + taskType + " lastType:" + lastType);

        dispatcher = new TaskStarter(this);
        dispatcher.dispatch(new Task(this, taskType, initialTasksArgc));
        lastType = taskType;
        // Starts the new task at once when fewer than two are active; otherwise it waits until a
        // LoadTask finishes and calls runPending.
        runPending();
    }

    /**
     * 从等待队列中取出任务执行，最多同时执行两个任务
     */
    public void runPending() {
        synchronized (activeTasks) {
            // Example: with one task active and three pending, one task starts and the loop stops
            // at two active, leaving two pending.
            while (!pendingTasks.isEmpty() && activeTasks.size() < 2) {
                final Task subTasksArgc = pendingTasks.removeFirst();

                int taskType = subTasksArgc.getType();

                final LoadTask ls = new LoadTask(this, taskType);
                activeTasks.put(taskType, ls);


                ls.execute(subTasksArgc.getParams());

                count++;
                HttpLogger.log("-----正在调用异步数据加载操作第" + count + "");
            }
            activeTasks.notifyAll();
        }
    }

    /**
     * 取消正在执行的任务并清空等待队列
     */
    public void reset() {
        cancelAll();

        running = false;
        lastType = -11111;

        HttpLogger.log(pendingTasks.size() + "");
        pendingTasks.clear();
    }


    /*
    *取消当前所有的Task
    */
    private void cancelAll() {
        synchronized (activeTasks) {
            if (!activeTasks.isEmpty()) {
                for (Map.Entry<Integer, LoadTask> entry : activeTasks.entrySet()) {
                    LoadTask loader = entry.getValue();
                    if (loader != null) {
                        // Passing true lets AsyncTask interrupt the worker thread. The entries are
                        // cleared here because cancelled tasks never reach onPostExecute and so
                        // never call removeTask.
                        loader.cancel(true);
                    }
                }
                activeTasks.clear();
            }
        }
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
        // A null callback throws NullPointerException here, because toString is called on it.
        com.github.pridevik.Logger.info("test", this.callback.toString());
    }

    public void init(Context context, TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * 将任务添加到等待队列的队首
     */
    void addTask(Task task) {
        pendingTasks.addFirst(task);
    }

    /**
     * 移出某个任务
     */
    void removeTask(int taskType) {
        synchronized (activeTasks) {
            activeTasks.remove(taskType);
            activeTasks.notifyAll();
        }
    }

    /**
     * Reads a Long field named result by reflection and passes its value to ResultHandler.check.
     * For a BaseResp the field is looked up on the direct superclass, because getDeclaredField
     * ignores inherited fields. A missing field leaves false. Null data or a null result throws
     * NullPointerException, which LoadTask's catch turns into an onError call.
     */
    static boolean isSuccess(Object data) {
        boolean isReturn = false;
        java.lang.Class<?> cls;
        if (data instanceof BaseResp) {
            Class<?> superClass = data.getClass();
            cls = superClass.getSuperclass();
        } else
            cls = data.getClass();

        try {
            Field field = cls.getDeclaredField("result");
            if (field != null) {
                field.setAccessible(true);
                Long result = (Long) field.get(data);
                isReturn = ResultHandler.getInstance().check(result.longValue());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isReturn;
    }
}
