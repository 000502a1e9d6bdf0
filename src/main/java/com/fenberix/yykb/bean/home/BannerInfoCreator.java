/*
 * Rebuilds BannerInfo objects from a Parcel through BannerInfo's Parcel constructor, and allocates
 * typed arrays of them.
 */
package com.fenberix.yykb.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerInfoCreator implements Parcelable.Creator<BannerInfo> {
    @Override
    public BannerInfo createFromParcel(Parcel source) {
        return new BannerInfo(source);
    }

    @Override
    public BannerInfo[] newArray(int size) {
        return new BannerInfo[size];
    }
}
