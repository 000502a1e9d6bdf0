package com.fenberix.yykb.ui.sign;

import com.fenberix.yykb.bean.score.SignRule;

/**
 * 签到管理监听器
 */
public interface SignListener {

    /**
     * 领取奖励的回调
     *
     * @param signRule 设置的奖励信息
     */
    void onSignReceived(SignRule signRule);

    /**
     * 查询或领取过程中出错的回调
     */
    void onError(int reason);
}
