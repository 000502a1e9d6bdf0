/*
 * On confirm, reports the picked province, city, district and combined address string from the
 * dialog's picker fragment to the dialog's listener, if one is set, then closes the dialog.
 */
package com.github.weldalio.library.address;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	final AddressPickerDialog dialog;
	ConfirmClickListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override public void onClick(View v) {
		if(dialog.listener!=null){
			dialog.listener.onAddressSelected(
					dialog.pickerFragment.getSelectedProvince(),
					dialog.pickerFragment.getSelectedCity(),
					dialog.pickerFragment.getSelectedDistrict(),
					dialog.pickerFragment.getSelectedAddress()
			);
		}
		// Runs whether or not a listener was set.
		dialog.dismiss();
	}
}
