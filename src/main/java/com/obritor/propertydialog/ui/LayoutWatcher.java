/*
 * Detects the soft keyboard by watching the number box's screen Y. The first layout records it in
 * the dialog's lastY; any later layout at another Y hides the property list and shows the input
 * cursor, and a return to that Y reverses both.
 */
package com.obritor.propertydialog.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
   final PropertyDialog dialog;

   LayoutWatcher(PropertyDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onGlobalLayout() {
      final var visibleRect = new int[2];
      dialog.numberBox.getLocationOnScreen(visibleRect);
      // A stored 0 counts as not yet recorded.
      if (dialog.lastY == 0) {
         dialog.lastY = visibleRect[1];
      }

      if (visibleRect[1] != dialog.lastY) {
         dialog.numberBox.getEtNumber().setCursorVisible(true);
         dialog.propertyView.setVisibility(View.GONE);
      } else {
         dialog.numberBox.getEtNumber().setCursorVisible(false);
         dialog.propertyView.setVisibility(View.VISIBLE);
      }
   }
}
