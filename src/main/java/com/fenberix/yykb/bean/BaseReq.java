package com.fenberix.yykb.bean;

/**
 * Base of the request beans: the user and token that every call carries. A subclass must not
 * declare these fields again, or Gson refuses the class.
 */
public class BaseReq {
    protected String userId;
    protected String tokenId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
