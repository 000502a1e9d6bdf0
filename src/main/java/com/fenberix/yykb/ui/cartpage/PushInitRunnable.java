/*
 * Retries push SDK initialization every 5 s by reposting itself on the fragment's handler. It
 * stops once a successful cid upload sets pushInitialized or the handler is cleared.
 */
package com.fenberix.yykb.ui.cartpage;

import com.igexin.sdk.PushManager;

class PushInitRunnable implements Runnable {
    final GoodsFragment fragment;

    PushInitRunnable(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.pushInitialized) {
            if (fragment.getActivity() != null) {
                PushManager.getInstance().initialize(fragment.getActivity().getApplicationContext());
            }
            fragment.handler.postDelayed(this, 5000);
        }
    }
}
