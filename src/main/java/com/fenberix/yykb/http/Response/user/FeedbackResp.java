/*
 * Adds nothing to BaseResp; it only gives the feedback reply its own type.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class FeedbackResp extends BaseResp {

}
