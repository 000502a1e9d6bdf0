/*
 * Rebuilds DirectBanner objects from a Parcel by passing the parcel to DirectBanner's Parcel
 * constructor, and allocates typed arrays of them.
 */
package com.fenberix.yykb.bean.direct;

import android.os.Parcel;
import android.os.Parcelable;

final class DirectBannerCreator implements Parcelable.Creator<DirectBanner> {
    @Override
    public DirectBanner createFromParcel(Parcel source) {
        return new DirectBanner(source);
    }

    @Override
    public DirectBanner[] newArray(int size) {
        return new DirectBanner[size];
    }
}
