/*
 * Carries an UpdateInfo to the main thread and there calls the checker's showUpdateDialog with it.
 */
package com.obritor.update;

import com.obritor.update.model.UpdateInfo;

class ShowUpdateDialogTask implements Runnable {

    final UpdateChecker owner;
    final UpdateInfo info;

    ShowUpdateDialogTask(UpdateChecker owner, UpdateInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.showUpdateDialog(info);
    }
}
