/*
 * Shows the modify-failure toast after a failed avatar upload, reaching the activity through its
 * UserIconUploadCallback.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 上传失败提示
 */
class UploadFailureToast implements Runnable {

    final UserIconUploadCallback parent;

    UploadFailureToast(UserIconUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(parent.activity.getContext(), R.string.yykb_modify_failure);
    }
}
