package com.fenberix.yykb.ui.cartpage;

class CidUploadRunnable implements Runnable {
    final GoodsFragment fragment;
    final String        clientId;

    CidUploadRunnable(GoodsFragment fragment, String clientId) {
        this.fragment = fragment;
        this.clientId = clientId;
    }

    @Override
    public void run() {
        // Skipped once the fragment is no longer added. uploadCid may schedule another retry.
        if (fragment.isAdded()) {
            fragment.uploadCid(clientId);
        }
    }
}
