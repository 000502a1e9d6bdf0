/*
 * Home-page banner that can be written to and read from an Android Parcel. writeToParcel writes
 * the six fields, and the Parcel constructor reads them back in the same order. CREATOR is the
 * field Android looks up to rebuild an instance.
 */
package com.fenberix.yykb.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner of the home page.
 */
public class BannerInfo implements Parcelable {
    public static final Creator<BannerInfo> CREATOR = new BannerInfoCreator();

    private Integer id;
    private String name;
    private String imageUrl;
    private Integer redirectType;
    private String redirectUrl;
    private Integer stockGoodsId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public Integer getStockGoodsId() {
        return stockGoodsId;
    }

    public BannerInfo() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    BannerInfo(Parcel in) {
        // readValue returns null for a value that was written as null, so absent Integer fields
        // survive the round trip; readInt could not represent null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        imageUrl = in.readString();
        redirectType = (Integer) in.readValue(Integer.class.getClassLoader());
        redirectUrl = in.readString();
        stockGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A field added here must be added
        // at the same position there, or every later field is read from the wrong bytes.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeValue(redirectType);
        dest.writeString(redirectUrl);
        dest.writeValue(stockGoodsId);
    }
}
