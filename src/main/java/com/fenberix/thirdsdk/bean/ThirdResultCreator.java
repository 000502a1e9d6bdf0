/*
 * Serves as ThirdResult.CREATOR. The raw Creator methods hand off to typed helpers that build a
 * ThirdResult, or an array of them, from a Parcel.
 */
package com.fenberix.thirdsdk.bean;

import android.os.Parcel;

final class ThirdResultCreator implements android.os.Parcelable.Creator {


    public ThirdResult readResult(Parcel in) {
        return new ThirdResult(in);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readResult(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newResultArray(i);
    }


    public ThirdResult[] newResultArray(int size) {
        return new ThirdResult[size];
    }
}
