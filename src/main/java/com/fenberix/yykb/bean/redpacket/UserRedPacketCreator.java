/*
 * Parcelable.Creator for UserRedPacket: unparceling is handed entirely to UserRedPacket's Parcel
 * constructor, and newArray returns a null-filled array of the given size.
 */
package com.fenberix.yykb.bean.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

final class UserRedPacketCreator implements Parcelable.Creator<UserRedPacket> {
    @Override
    public UserRedPacket createFromParcel(Parcel source) {
        return new UserRedPacket(source);
    }

    @Override
    public UserRedPacket[] newArray(int size) {
        return new UserRedPacket[size];
    }
}
