package com.fenberix.yykb.bean.third;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 第三方获取用户信息请求
 */
public class QueryOpenUserInfoReq extends BaseReq {


}
