package com.fenberix.yykb.bean.score;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 用户积分查询请求
 */
public class QueryUserScoreReq extends BaseReq {


}
