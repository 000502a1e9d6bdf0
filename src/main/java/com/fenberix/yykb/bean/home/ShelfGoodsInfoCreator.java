/*
 * Lets Android rebuild ShelfGoodsInfo from a Parcel through its protected Parcel constructor,
 * reachable because both classes share a package.
 */
package com.fenberix.yykb.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class ShelfGoodsInfoCreator implements Parcelable.Creator<ShelfGoodsInfo> {
    @Override
    public ShelfGoodsInfo createFromParcel(Parcel source) {
        return new ShelfGoodsInfo(source);
    }

    @Override
    public ShelfGoodsInfo[] newArray(int size) {
        return new ShelfGoodsInfo[size];
    }
}
