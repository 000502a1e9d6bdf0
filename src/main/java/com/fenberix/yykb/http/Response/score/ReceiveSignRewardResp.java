package com.fenberix.yykb.http.Response.score;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 领取签到奖励响应类
 */
public class ReceiveSignRewardResp extends BaseResp {
}
