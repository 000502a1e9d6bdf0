/*
 * Rebuilds MultiOrderDetail objects from a Parcel through its protected constructor, and makes
 * typed arrays of them for the Parcelable framework.
 */
package com.fenberix.yykb.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

final class MultiOrderDetailCreator implements Parcelable.Creator<MultiOrderDetail> {

    @Override
    public MultiOrderDetail createFromParcel(Parcel source) {
        return new MultiOrderDetail(source);
    }

    @Override
    public MultiOrderDetail[] newArray(int size) {
        return new MultiOrderDetail[size];
    }
}
