/*
 * Rebuilds CrowdGoodsGroup objects from a Parcel through the package-private Parcel constructor,
 * and makes arrays of them.
 */
package com.fenberix.yykb.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds CrowdGoodsGroup through its Parcel constructor.
 */
final class CrowdGoodsGroupCreator implements Parcelable.Creator<CrowdGoodsGroup> {
    @Override
    public CrowdGoodsGroup createFromParcel(Parcel source) {
        return new CrowdGoodsGroup(source);
    }

    @Override
    public CrowdGoodsGroup[] newArray(int size) {
        // Every slot of the new array starts null.
        return new CrowdGoodsGroup[size];
    }
}
