/*
 * Bridges the TaskQueue and PayConfigLoader. process performs the pay config HTTP call for task id
 * 1; onSuccess hands a typed response to the loader, and onError logs the exception and reports
 * failure to the loader by passing null.
 */
package com.fenberix.yykb.pay;

import com.fenberix.yykb.bean.pay.QueryPayInfoConfigReq;
import com.fenberix.yykb.http.Response.pay.QueryPayInfoConfigResp;
import com.fenberix.yykb.http.request.pay.QueryPayInfoConfigApi;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.request2.RequestExecutor;

class PayConfigRequestCallback implements TaskCallback {

    final PayConfigLoader loader;

    PayConfigRequestCallback(PayConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object process(int id, Object... data) throws Exception {

        // Only task id 1 is known; for any other id there is nothing to run and null is returned.
        if (id == 1) {
            RequestExecutor requestExecutor = new RequestExecutor();
            return requestExecutor.execute(new QueryPayInfoConfigApi((QueryPayInfoConfigReq) data[0]));
        }

        return null;
    }

    @Override
    public void onSuccess(int id, Object result) {
        // A result that is not a QueryPayInfoConfigResp, including null, is ignored, and the
        // listener is then not notified.
        if (id == 1 && result instanceof QueryPayInfoConfigResp) {
            QueryPayInfoConfigResp response2 = (QueryPayInfoConfigResp) result;
            loader.handleResponse(response2);
        }
    }

    @Override
    public void onError(int id, Exception e) {
        // getMessage may be null, so an empty string is logged in its place.
        com.github.pridevik.Logger.debug(PayConfigRequestCallback.this.getClass().getSimpleName(), e.getMessage() == null ? "" : e.getMessage());
        if (id == 1) {
            // Passing null makes handleResponse report onPayConfigLoaded(false, null).
            loader.handleResponse(null);
        }
    }

}
