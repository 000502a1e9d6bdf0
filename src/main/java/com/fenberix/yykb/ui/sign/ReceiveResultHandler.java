/*
 * Finishes a claim started by ItemClickHandler. It clears the controller's receiving flag so taps
 * work again, hides the progress dialog and reports the outcome to the listener. It then closes
 * the sign dialog whether or not the claim succeeded.
 */
package com.fenberix.yykb.ui.sign;

class ReceiveResultHandler implements ReceiveCallback {
    final ItemClickHandler handler;
    final int index;

    ReceiveResultHandler(ItemClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onResult(boolean success) {
        handler.controller.receiving = false;
        if (handler.controller.progressDialog.isShowing()) {
            handler.controller.progressDialog.dismiss();
        }

        if (success) {
            if (handler.controller.listener != null) {
                handler.controller.listener.onSignReceived(handler.controller.signList.get(index));
            }
        } else {
            // Error code 3 marks a failed claim, while 2 and 4 come from loading the rules.
            if (handler.controller.listener != null) {
                // 领取失败
                handler.controller.listener.onError(3);
            }
        }

        if (handler.controller.dialog != null && handler.controller.dialog.isShowing()) {
            handler.controller.dialog.dismiss();
        }
    }
}
