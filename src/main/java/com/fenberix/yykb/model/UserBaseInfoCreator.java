/*
 * Parcelable creator for UserBaseInfo: createFromParcel hands the parcel to its Parcel
 * constructor, and newArray allocates null-filled arrays of the requested size.
 */
package com.fenberix.yykb.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserBaseInfoCreator implements Parcelable.Creator<UserBaseInfo> {

	@Override
	public UserBaseInfo createFromParcel(Parcel source) {
		return new UserBaseInfo(source);
	}

	@Override
	public UserBaseInfo[] newArray(int size) {
		return new UserBaseInfo[size];
	}
}
