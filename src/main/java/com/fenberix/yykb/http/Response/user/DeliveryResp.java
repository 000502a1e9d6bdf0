/*
 * Extends BaseResp with a read-only list of UserDelivery entries, returned as stored and possibly
 * null.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.user.UserDelivery;

import java.util.List;

public class DeliveryResp extends BaseResp {
    private List<UserDelivery> userDeliverys;

    public List<UserDelivery> getUserDeliverys() {
        return userDeliverys;
    }
}
