/*
 * Receives the dialog, the entered number and the selected property indexes on confirm.
 */
package com.fenberix.yykb.ui.widget;

import com.obritor.propertydialog.ui.PropertyDialog;

public interface ConfirmCallback {
    void onConfirm(PropertyDialog dialog, int selectedNumber, int[] selectedIndexes);
}
