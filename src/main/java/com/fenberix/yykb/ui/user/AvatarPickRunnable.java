/*
 * Opens the avatar source dialog on the profile screen with the photo and album labels, and wires
 * its choices through AvatarPickDialogListener.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.widget.SelectAvatarDialog;

/**
 * 头像点击弹选择框
 */
class AvatarPickRunnable implements Runnable {

    final UserInfoActivity activity;

    AvatarPickRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing is shown when the profile is not editable.
        if (activity.editable) {
            SelectAvatarDialog.create(
                    activity.getContext(),
                    R.string.photograph,
                    R.string.from_mobile_photo_album,
                    new AvatarPickDialogListener(this)
            ).show();
        }
    }
}
