/*
 * Rebuilds payment-failure items from a Parcel for Android's Parcelable machinery. Both interface
 * methods forward to the public helpers, which call the item's Parcel constructor or allocate a
 * typed array.
 */
package com.fenberix.yykb.ui.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 失败创建Creator
 */
final class FailureItemCreator implements Parcelable.Creator<PayResultMultipleAdapter.FailureItem> {

	@Override
	public PayResultMultipleAdapter.FailureItem createFromParcel(Parcel source) {
		return readFailureItem(source);
	}

	@Override
	public PayResultMultipleAdapter.FailureItem[] newArray(int size) {
		return newFailureItemArray(size);
	}
	
	/**
	 * The FailureItem Parcel constructor sets the read order, which must match the order the item
	 * writes its fields.
	 */
	public PayResultMultipleAdapter.FailureItem readFailureItem(Parcel parcel) {
		return new PayResultMultipleAdapter.FailureItem(parcel);
	}
	
	/**
	 * Returns an array of the requested length with every slot null, as Parcelable.Creator
	 * expects.
	 */
	public PayResultMultipleAdapter.FailureItem[] newFailureItemArray(int size) {
		return new PayResultMultipleAdapter.FailureItem[size];
	}

}
