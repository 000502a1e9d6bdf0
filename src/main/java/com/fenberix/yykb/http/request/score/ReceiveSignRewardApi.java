/*
 * Declares the receiveSignReward call: a ReceiveSignRewardReq goes in and a ReceiveSignRewardResp
 * comes out, with the constructor giving BaseRequest the request.
 */
package com.fenberix.yykb.http.request.score;

import com.fenberix.yykb.bean.score.ReceiveSignRewardReq;
import com.fenberix.yykb.http.Response.score.ReceiveSignRewardResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class ReceiveSignRewardApi extends BaseRequest<ReceiveSignRewardReq, ReceiveSignRewardResp> {

    public ReceiveSignRewardApi(ReceiveSignRewardReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // Unlike the query classes nearby, the name is the class name minus Api, with a lower-case
        // first letter.
        return "receiveSignReward";
    }

    @Override
    public Class<ReceiveSignRewardResp> getResponseClass() {
        return ReceiveSignRewardResp.class;
    }
}
