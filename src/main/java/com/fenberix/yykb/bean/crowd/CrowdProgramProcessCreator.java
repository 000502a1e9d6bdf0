/*
 * Rebuilds CrowdProgramProcess objects from a Parcel through the package-private Parcel
 * constructor, and makes arrays of them.
 */
package com.fenberix.yykb.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds CrowdProgramProcess through its Parcel constructor.
 */
final class CrowdProgramProcessCreator implements Parcelable.Creator<CrowdProgramProcess> {
    @Override
    public CrowdProgramProcess createFromParcel(Parcel source) {
        return new CrowdProgramProcess(source);
    }

    @Override
    public CrowdProgramProcess[] newArray(int size) {
        // Every slot of the new array starts null.
        return new CrowdProgramProcess[size];
    }
}
