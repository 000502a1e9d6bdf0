/*
 * Handles the answer from the update dialog, and either answer dismisses it. Declining a forced
 * update calls onExit. Accepting starts the download into the folder that PathHelper gives for the
 * checker's context.
 */
package com.obritor.update;

import android.app.Dialog;

import com.obritor.update.model.UpdateInfo;
import com.obritor.update.ui2.PathHelper;

class UpdateChoiceHandler implements com.obritor.update.ui.UpdateDialogListener {
    final UpdateChecker owner;
    final boolean force;
    final UpdateInfo info;

    UpdateChoiceHandler(UpdateChecker owner, boolean force, UpdateInfo info) {
        this.owner = owner;
        this.force = force;
        this.info = info;
    }

    @Override
    public void onChoice(Dialog dialog, boolean confirm) {
        if (!confirm) {
            dialog.dismiss();
            if (force) {
                owner.onExit();
            }
        } else {
            dialog.dismiss();
            String saveFolderPath = PathHelper.getSavePath(owner.context);
            owner.startDownload(info, saveFolderPath);
        }
    }
}
