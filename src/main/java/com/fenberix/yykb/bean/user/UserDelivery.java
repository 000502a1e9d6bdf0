/*
 * Delivery address that can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same seven-field order, id, name, tel, address, detailAddress,
 * postcode, isDefault; changing one without the other shifts every later field on read. The two
 * Integers use writeValue and readValue, which keep null.
 */
package com.fenberix.yykb.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of a user.
 */
public class UserDelivery implements Parcelable {
    /**
     * Android requires a public static CREATOR on a Parcelable to rebuild instances from a Parcel.
     */
    public static final Creator<UserDelivery> CREATOR = new UserDeliveryCreator();

    private Integer id;
    private String name;
    private String tel;
    private String address;
    private String detailAddress;
    private String postcode;
    private Integer isDefault;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    /**
     * The only setter, so isDefault is the one field callers can change after construction.
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public UserDelivery() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    UserDelivery(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        tel = in.readString();
        address = in.readString();
        detailAddress = in.readString();
        postcode = in.readString();
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, since no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(address);
        dest.writeString(detailAddress);
        dest.writeString(postcode);
        dest.writeValue(isDefault);
    }
}
