/*
 * Runs task, then reposts itself on owner after delayMillis, as long as owner.cancelled is false
 * when it runs; once the flag is true, nothing is rescheduled.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

//循环执行器
class RepeatTask implements Runnable {
    final int delayMillis;
    final Runnable task;
    final RepeatHandler owner;
    RepeatTask(RepeatHandler target, Runnable r, int delayMillis) {
        this.owner = target;
        this.task = r;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        //没有取消，循环执行
        if (!owner.cancelled) {
            task.run();
            owner.postDelayed(this, delayMillis);
        }
    }
}
