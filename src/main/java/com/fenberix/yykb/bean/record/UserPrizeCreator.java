/*
 * Parcelable.Creator for UserPrize: all reading from the Parcel happens in UserPrize's Parcel
 * constructor, and newArray returns a null-filled array of the requested size.
 */
package com.fenberix.yykb.bean.record;

import android.os.Parcel;
import android.os.Parcelable;

final class UserPrizeCreator implements Parcelable.Creator<UserPrize> {
    @Override
    public UserPrize createFromParcel(Parcel source) {
        return new UserPrize(source);
    }

    @Override
    public UserPrize[] newArray(int size) {
        return new UserPrize[size];
    }
}
