/*
 * Rebuilds payment-success items from a Parcel for Android's Parcelable machinery. Both interface
 * methods forward to the public helpers, which call the item's Parcel constructor or allocate a
 * typed array.
 */
package com.fenberix.yykb.ui.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成功条目Creator
 */
final class SuccItemCreator implements Parcelable.Creator<PayResultMultipleAdapter.SuccItem> {

	@Override
	public PayResultMultipleAdapter.SuccItem createFromParcel(Parcel source) {
		return readSuccItem(source);
	}

	@Override
	public PayResultMultipleAdapter.SuccItem[] newArray(int size) {
		return newSuccItemArray(size);
	}
	
	public PayResultMultipleAdapter.SuccItem readSuccItem(Parcel parcel) {
		// The SuccItem Parcel constructor sets the read order, which must match how the item
		// writes itself.
		return new PayResultMultipleAdapter.SuccItem(parcel);
	}
	
	public PayResultMultipleAdapter.SuccItem[] newSuccItemArray(int size) {
		// Returns an array of the requested length with every slot null.
		return new PayResultMultipleAdapter.SuccItem[size];
	}

}
