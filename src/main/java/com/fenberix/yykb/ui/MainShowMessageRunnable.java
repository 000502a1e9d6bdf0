/*
 * When run, passes the stored string to bindCid unless the main activity is already finishing, in
 * which case it is dropped.
 */
package com.fenberix.yykb.ui;

class MainShowMessageRunnable implements Runnable {
   final MainActivity activity;
   final String url;

   MainShowMessageRunnable(MainActivity p1, String p2) {
      super();
      this.activity = p1;
      this.url = p2;
   }

   @Override
   public void run() {
      if(!this.activity.isFinishing()) {
         this.activity.bindCid(this.url);
      }
   }
}
