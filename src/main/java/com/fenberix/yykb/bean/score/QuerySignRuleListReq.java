package com.fenberix.yykb.bean.score;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 签到规则列表请求
 */
public class QuerySignRuleListReq extends BaseReq {


}
