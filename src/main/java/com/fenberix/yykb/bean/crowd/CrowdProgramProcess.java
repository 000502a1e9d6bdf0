/*
 * One dated step of a crowd goods' progress, held as a date string and a description string, that
 * can be passed in a Parcel. writeToParcel writes the date and then the description, and the
 * Parcel constructor reads them back in that order.
 */
package com.fenberix.yykb.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a crowd-funding goods' progress.
 */
public class CrowdProgramProcess implements Parcelable {
    public static final Creator<CrowdProgramProcess> CREATOR = new CrowdProgramProcessCreator();

    private String programDate;
    private String programDesc;

    public String getProgramDate() {
        return programDate;
    }

    public String getProgramDesc() {
        return programDesc;
    }

    public CrowdProgramProcess() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    CrowdProgramProcess(Parcel in) {
        programDate = in.readString();
        programDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date goes first; swapping these two writes would swap the two fields when the object
        // is read back.
        dest.writeString(programDate);
        dest.writeString(programDesc);
    }
}
