/*
 * Maps a CardReq onto the "card" API name and the CardResp class. The inherited buildParams
 * flattens the bean, so nothing else is overridden here.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.CardReq;
import com.fenberix.yykb.http.Response.user.CardResp;

public class CardRequest extends BaseRequest<CardReq, CardResp> {
    public CardRequest(CardReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "card";
    }

    @Override
    public Class<CardResp> getResponseClass() {
        return CardResp.class;
    }
}
