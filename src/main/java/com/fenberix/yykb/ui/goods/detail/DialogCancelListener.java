/*
 * Finishes the host activity when the loading dialog is cancelled, skipping the call once the
 * fragment has no activity.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
  final GoodsDetailFragment fragment;

  DialogCancelListener(GoodsDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
