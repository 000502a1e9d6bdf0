/*
 * Delivers the stored response to onPayGoodsByBalanceMainThread when run; the object is cast, so
 * anything but a PayGoodsForBalanceResp throws ClassCastException.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;

class MainPayResultRunnable implements Runnable {
   final MainActivity activity;
   final Object response;

   MainPayResultRunnable(MainActivity p1, Object p2) {
      super();
      this.activity = p1;
      this.response = p2;
   }

   @Override
   public void run() {
      this.activity.onPayGoodsByBalanceMainThread(((PayGoodsForBalanceResp)this.response));
   }
}
