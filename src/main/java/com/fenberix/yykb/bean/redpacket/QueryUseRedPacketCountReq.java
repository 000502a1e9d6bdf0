package com.fenberix.yykb.bean.redpacket;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 未使用的红包个数请求
 */
public class QueryUseRedPacketCountReq extends BaseReq {
}
