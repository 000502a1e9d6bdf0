/*
 * Parcelable.Creator for UserDelivery: reading is delegated entirely to UserDelivery's Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.fenberix.yykb.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

final class UserDeliveryCreator implements Parcelable.Creator<UserDelivery> {
    @Override
    public UserDelivery createFromParcel(Parcel source) {
        return new UserDelivery(source);
    }

    @Override
    public UserDelivery[] newArray(int size) {
        return new UserDelivery[size];
    }
}
