/*
 * Opens the gender screen with the current gender in the "gender" extra, only when the profile is
 * editable.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;

/**
 * 性别修改
 */
class UserInfoGenderEditor implements Runnable {

    final UserInfoActivity activity;

    UserInfoGenderEditor(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editable) {
            Intent genderIntent = new Intent(activity.getContext(), UserModifyGenderActivity.class);
            genderIntent.putExtra("gender", activity.gender);
            // Request code 12 marks the returning result as a gender change in the activity's
            // onActivityResult.
            activity.startActivityForResult(genderIntent, 12);
        }
    }
}
