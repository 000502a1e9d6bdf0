/*
 * Advances the spring-back of a PullToRefreshLayout by one step. It moves whichever offset is
 * non-zero toward 0 by dragLimit and clamps any overshoot, then requests layout. It cancels
 * scheduler once both offsets are 0, or, without holdPosition in state 2 or 4, once the trigger
 * height is reached.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

/**
 * One frame of the settle animation, run repeatedly by scheduler until it is settled.
 */
class SmoothScrollTask implements Runnable{
    final PullToRefreshLayout layout;

    SmoothScrollTask(PullToRefreshLayout layout){
        this.layout = layout;
    }

    @Override
    public void run() {
        //模拟tan类型的减速滑动动画，与正常滑动减速类似
        layout.dragLimit = (float) (8 + 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight() * (layout.headerOffset + Math.abs(layout.footerOffset))));

        if(!layout.holdPosition){
            //当前正在刷新，滑动到固定位置后，需要撤销scheduler任务
            if(layout.state == 2 && layout.headerOffset <= layout.headerTriggerHeight){
                layout.headerOffset = layout.headerTriggerHeight;
                layout.scheduler.cancel();
            }
            //当前正在加载，滑动到固定位置后，需要撤销scheduler任务
            else if(layout.state == 4 && -layout.footerOffset <= layout.footerTriggerHeight){
                layout.footerOffset = -layout.footerTriggerHeight;
                layout.scheduler.cancel();
            }
        }

        // Only one side moves per frame, and the header goes first when both are non-zero.
        if(layout.headerOffset > 0){
            layout.headerOffset -= layout.dragLimit;
        }else if(layout.footerOffset < 0){
            layout.footerOffset += layout.dragLimit;
        }

        //滑动到头部，撤销scheduler任务
        if(layout.headerOffset < 0){
            layout.headerOffset = 0;
            layout.pullIcon.clearAnimation();
            //如果当前不在刷新或加载，重置状态
            if(layout.state != 2 && layout.state != 4){
                layout.setState(0);
            }
            layout.scheduler.cancel();
        }

        //滑动到底部，撤销scheduler任务
        if(layout.footerOffset > 0){
            layout.footerOffset = 0;
            layout.pullUpIcon.clearAnimation();
            //如果当前不在刷新或加载，重置状态
            if(layout.state != 2 && layout.state != 4){
                layout.setState(0);
            }
            layout.scheduler.cancel();
        }
        // The offsets take effect only through layout, so a relayout is requested on every frame.
        layout.requestLayout();
        //没有拖拉或者回弹完成，撤销scheduler任务
        if (layout.headerOffset + Math.abs(layout.footerOffset) == 0) {
            layout.scheduler.cancel();
        }
    }

}
