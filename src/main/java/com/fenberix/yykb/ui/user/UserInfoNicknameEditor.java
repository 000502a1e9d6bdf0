/*
 * Opens the text editor screen to change the nickname, prefilled with the current nickname text,
 * only when the profile is editable.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;

/**
 * 昵称修改
 */
class UserInfoNicknameEditor implements Runnable {

    final UserInfoActivity activity;

    UserInfoNicknameEditor(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editable) {
            Intent modifyIntent = new Intent(activity.getContext(), UserModifyTxtActivity.class);
            modifyIntent.putExtra("content", activity.nicknameItem.getText());
            // type 1 selects nickname editing. Request code 10 tells this result apart from
            // signature (11) and gender (12).
            modifyIntent.putExtra("type", 1);
            activity.startActivityForResult(modifyIntent, 10);
        }
    }
}
