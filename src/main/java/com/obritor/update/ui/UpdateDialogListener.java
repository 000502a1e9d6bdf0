/*
 * Receives the dialog and whether the user chose to update (true) or to close (false).
 */
package com.obritor.update.ui;

import android.app.Dialog;

public interface UpdateDialogListener {

    void onChoice(Dialog which, boolean choice);
}
