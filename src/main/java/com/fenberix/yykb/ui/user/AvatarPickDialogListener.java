/*
 * Sends the two choices of the avatar dialog to the user info activity: camera calls startCamera
 * and storage calls startImagePick.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.widget.AvatarSelectListener;

/**
 * 拍照 / 相册的监听器
 */
class AvatarPickDialogListener implements AvatarSelectListener {

    final AvatarPickRunnable parent;

    AvatarPickDialogListener(AvatarPickRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onCameraClick() {
        parent.activity.startCamera();
    }

    @Override
    public void onStorageClick() {
        parent.activity.startImagePick();
    }
}
