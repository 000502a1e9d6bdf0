/*
 * Shows the modify-failure toast on the user info screen. Because it is a Runnable, it can be
 * handed to runOnUiThread or to a handler.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 修改失败提示
 */
class ModifyFailureToast implements Runnable {

    final UserInfoActivity activity;

    ModifyFailureToast(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(activity.getContext(), R.string.yykb_modify_failure);
    }
}
