package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 用户消费历史请求
 */
public class ConsumptionReq extends BaseReq {
}
