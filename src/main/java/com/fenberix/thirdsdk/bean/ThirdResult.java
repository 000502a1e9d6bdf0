/*
 * Carries the outcome of one login attempt: a numeric status code, an error message, a main
 * content string (the access token in the login code shown), and two public free-form strings,
 * extra and detail. It implements Parcelable so instances can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must read and write the five fields in the same order.
 */
package com.fenberix.thirdsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdResult implements Parcelable {

    /**
     * The listeners shown set 1 for an error and 2 for a cancel, and leave the default 0 on
     * success.
     */
    private int code;
    private String error;
    private String content;
    public String extra;
    public String detail;

    public ThirdResult() {
    }

    public ThirdResult(int code, String error, String content) {
        this.code = code;
        this.error = error;
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String data) {
        this.content = data;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // extra and detail are left out of this text.
        return "ThirdResult{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", content='" + content + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the reads in the Parcel constructor, or the fields are
        // restored into the wrong slots.
        parcel.writeInt(code);
        parcel.writeString(error);
        parcel.writeString(content);
        parcel.writeString(extra);
        parcel.writeString(detail);
    }

    /**
     * Android finds this static field by name when it rebuilds instances. ThirdResultCreator does
     * the work.
     */
    public static final Creator<ThirdResult> CREATOR = new ThirdResultCreator();

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected ThirdResult(Parcel in) {
        code = in.readInt();
        error = in.readString();
        content = in.readString();
        extra = in.readString();
        detail = in.readString();
    }
}
