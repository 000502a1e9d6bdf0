/*
 * Click listener that dismisses the PropertyDialog it was built with; the dialog attaches it to
 * its close button.
 */
package com.obritor.propertydialog.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
   final PropertyDialog dialog;

   DismissClickListener(PropertyDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      dialog.dismiss();
   }
}
