/*
 * Keeps the gender pair exclusive when female is checked. It stores the value, unchecks male and
 * moves the check drawable to the right side of the female button.
 */
package com.fenberix.yykb.ui.user;

import android.widget.CompoundButton;

import com.fenberix.yykb.R;

/**
 * 选中时性别设为 1
 */
class GenderFemaleCheckListener implements CompoundButton.OnCheckedChangeListener {

    final UserModifyGenderActivity activity;

    GenderFemaleCheckListener(UserModifyGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.gender = 1;
            // Unchecking male fires the male listener with isChecked false, which does nothing, so
            // the two listeners do not trigger each other back and forth.
            activity.maleButton.setChecked(false);
            activity.maleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            activity.femaleButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    activity.getResources().getDrawable(R.drawable.recharge_checked),
                    null
            );
        }
    }
}
