package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 用户充值历史请求
 */
public class RechargeReq extends BaseReq {
}
