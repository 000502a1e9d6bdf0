/*
 * Opens the text editor screen to change the signature, prefilled with the current note text, only
 * when the profile is editable.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;

/**
 * 签名修改
 */
class UserInfoSignatureEditor implements Runnable {

    final UserInfoActivity activity;

    UserInfoSignatureEditor(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editable) {
            Intent modifyIntent = new Intent(activity.getContext(), UserModifyTxtActivity.class);
            modifyIntent.putExtra("content", activity.noteItem.getText());
            // type 2 selects signature editing. Request code 11 tells this result apart from
            // nickname (10) and gender (12).
            modifyIntent.putExtra("type", 2);
            activity.startActivityForResult(modifyIntent, 11);
        }
    }
}
