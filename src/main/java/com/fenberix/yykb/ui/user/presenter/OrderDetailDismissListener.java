/*
 * Confirm handler for the order detail dialog; confirming only asks OrderDetailPresenter to close
 * it.
 */
package com.fenberix.yykb.ui.user.presenter;

import com.fenberix.yykb.ui.user.dialog.OnConfirmListener;

class OrderDetailDismissListener implements OnConfirmListener {
    final OrderDetailPresenter presenter;

    OrderDetailDismissListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.dismissDialog();
    }
}
