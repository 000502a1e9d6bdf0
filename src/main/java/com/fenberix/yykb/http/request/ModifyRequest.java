/*
 * Maps a ModifyReq onto the "modify" API name and the ModifyResp class. BaseRequest supplies
 * parameter building, reading @KvField fields and adding the bean as JSON.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.ModifyReq;
import com.fenberix.yykb.http.Response.user.ModifyResp;

public class ModifyRequest extends BaseRequest<ModifyReq, ModifyResp> {
    public ModifyRequest(ModifyReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "modify";
    }

    @Override
    public Class<ModifyResp> getResponseClass() {
        return ModifyResp.class;
    }
}
