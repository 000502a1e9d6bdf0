/*
 * Resumes a crowd purchase once the balance query answers. It first closes the activity's progress
 * dialog, which lets new pay requests through again, and then either shows a balance error or
 * places the order with the returned orderFrom.
 */
package com.fenberix.yykb.ui.h5.crowd;

import com.fenberix.yykb.ui.h5.BalanceCallback;

class CrowdPayCallback implements BalanceCallback{

	final CrowdDetailWeb web;
	final CrowdBuyRequest order;
	
	CrowdPayCallback(final CrowdDetailWeb web, final CrowdBuyRequest order){
		this.web = web;
		this.order = order;
	}
	
	@Override
	public void onBalanceResult(boolean success, int orderFrom) {
		if (web.progressDialog2.isShowing()){
			web.progressDialog2.dismiss();
		}
		if (!success){
			web.showBalanceError();
		}else{	
			web.placeOrder(order, orderFrom);
		}
	}
}
