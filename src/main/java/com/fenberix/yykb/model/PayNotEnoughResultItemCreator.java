/*
 * Rebuilds PayNotEnoughResultItem from a parcel through its protected constructor, which this
 * class can reach because both share a package; newArray returns null-filled arrays.
 */
package com.fenberix.yykb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PayNotEnoughResultItemCreator implements Parcelable.Creator<PayNotEnoughResultItem> {

	@Override
	public PayNotEnoughResultItem createFromParcel(Parcel source) {
		return new PayNotEnoughResultItem(source);
	}

	@Override
	public PayNotEnoughResultItem[] newArray(int size) {
		return new PayNotEnoughResultItem[size];
	}
}
