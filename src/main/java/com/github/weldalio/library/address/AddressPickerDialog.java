/*
 * Shows the address picker as a dialog without a title. It inflates its own layout, places a new
 * AddressPickerFragment in the addr_picker_root container, and hands itself to the cancel and
 * confirm button listeners. Those listeners read the package-private listener and pickerFragment
 * fields directly, so both fields must stay reachable from this package.
 */
package com.github.weldalio.library.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

public class AddressPickerDialog extends DialogFragment {


	/**
	 * May stay null, in which case ConfirmClickListener only dismisses the dialog and reports no
	 * selection.
	 */
	OnAddressSelectedListener listener;

	/**
	 * Reassigned on each onCreateView; the confirm listener reads whatever fragment this field
	 * holds at click time.
	 */
	AddressPickerFragment pickerFragment;

	public AddressPickerDialog() {
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                             @Nullable Bundle savedInstanceState) {
		// The title feature must be requested before the dialog's content is set, which is why
		// this comes first.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(AddressLayouts.dialog_addr_picker_layout, container, false);
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		pickerFragment = new AddressPickerFragment();
		ft.replace(AddressIds.addr_picker_root, pickerFragment);
		// commit only schedules the transaction, so the child fragment's wheels exist after it has
		// run, not when this method returns.
		ft.commit();

		Button cancelBtn = (Button) view.findViewById(AddressIds.addr_picker_btn_1);
		cancelBtn.setOnClickListener(new CancelClickListener(this));

		Button confirmBtn = (Button) view.findViewById(AddressIds.addr_picker_btn_2);
		confirmBtn.setOnClickListener(new ConfirmClickListener(this));
		return view;
	}

	/**
	 * Must be set before the user confirms; a later call replaces the previous listener.
	 */
	public void setListener(OnAddressSelectedListener listener){
		this.listener = listener;
	}


}
