/*
 * Queries red packets: the user's list, their count and the usable list. Each method casts element
 * 0 of its varargs, builds the matching http.request.redpacket API object and returns the
 * inherited execute's Object result unchanged.
 */
package com.fenberix.yykb.http.handler;

import com.fenberix.yykb.bean.redpacket.QueryUseRedPacketCountReq;
import com.fenberix.yykb.bean.redpacket.QueryUseTranRedPacketReq;
import com.fenberix.yykb.bean.redpacket.QueryUserRedPacketReq;
import com.fenberix.yykb.http.request.redpacket.QueryUseRedPacketCountApi;
import com.fenberix.yykb.http.request.redpacket.QueryUseTranRedPacketApi;
import com.fenberix.yykb.http.request.redpacket.QueryUserRedPacketApi;
import com.fenberix.yykb.http.request2.RequestExecutor;

/** red packet -------------------------------------------------------------------------  */
public class RedPacketHandler extends RequestExecutor {


	/** 方法体：查询用户红包列表
	 * @param queryUserRedPacketReq
	 */
	public Object queryUserRedPacket(Object... queryUserRedPacketReq)
			throws Exception {
		
		// Full list query. A null first element reaches QueryUserRedPacketApi as null.
		return execute(new QueryUserRedPacketApi((QueryUserRedPacketReq)queryUserRedPacketReq[0]));
	}

	/** 方法体：查询用户的红包数量
	 * @param queryUseRedPacketCountReq
	 */
	public Object queryUseRedPacketCount(Object... queryUseRedPacketCountReq)
			throws Exception {
		
		// Count query. Callers must cast the returned Object themselves.
		return execute(new QueryUseRedPacketCountApi((QueryUseRedPacketCountReq)queryUseRedPacketCountReq[0]));
	}

	/** 方法体：查询可用的红包列表
	 * @param queryUseTranRedPacketReq
	 */
	public Object queryUseTranRedPacket(Object... queryUseTranRedPacketReq)
			throws Exception {
		
		// Usable-list query, told apart from the full list by its QueryUseTranRedPacketReq bean.
		return execute(new QueryUseTranRedPacketApi((QueryUseTranRedPacketReq)queryUseTranRedPacketReq[0]));
	}


}
