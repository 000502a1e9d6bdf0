/*
 * Called once an AnnounceView countdown reaches zero, passing the view itself.
 */
package com.fenberix.yykb.ui.discovery;

/**
 * 揭晓组件的倒计时时间到达接口
 */
public interface RevealTimeUpListener {

    void onRevealTimeUp(AnnounceView view);

}
