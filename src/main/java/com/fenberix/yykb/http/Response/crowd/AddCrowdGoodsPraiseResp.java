package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 添加众筹商品点赞
 *
 */
public class AddCrowdGoodsPraiseResp extends BaseResp {
}
