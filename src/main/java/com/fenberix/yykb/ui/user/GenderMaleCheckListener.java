/*
 * Keeps the gender pair exclusive when male is checked. It stores the value, unchecks female and
 * moves the check drawable to the right side of the male button.
 */
package com.fenberix.yykb.ui.user;

import android.widget.CompoundButton;

import com.fenberix.yykb.R;

/**
 * 选中时性别设为 2
 */
class GenderMaleCheckListener implements CompoundButton.OnCheckedChangeListener {

    final UserModifyGenderActivity activity;

    GenderMaleCheckListener(UserModifyGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.gender = 2;
            // Unchecking female fires the female listener with isChecked false, which does
            // nothing, so the two listeners do not trigger each other back and forth.
            activity.femaleButton.setChecked(false);
            activity.femaleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            activity.maleButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    activity.getResources().getDrawable(R.drawable.recharge_checked),
                    null
            );
        }
    }
}
