/*
 * Keeps the input-phone screen's next button enabled exactly while the agreement checkbox is
 * checked, so the user cannot continue until it is ticked.
 */
package com.fenberix.yykb.ui.user;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final InputPhoneActivity activity;

    AgreementCheckListener(InputPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking turns the button off again, so the state always follows the box.
        if (isChecked) {
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setEnabled(false);
        }
    }
}
