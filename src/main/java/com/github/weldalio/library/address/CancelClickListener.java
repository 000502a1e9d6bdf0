/*
 * Closes the picker dialog when cancel is clicked, without notifying any listener.
 */
package com.github.weldalio.library.address;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
	final AddressPickerDialog dialog;

	CancelClickListener(AddressPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
