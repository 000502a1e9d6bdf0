package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 用户余额查询请求
 */
public class BalanceReq extends BaseReq {
}
