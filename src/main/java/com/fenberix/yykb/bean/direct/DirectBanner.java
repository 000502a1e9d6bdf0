/*
 * A banner with an id, a name, a picture, a redirect type, a redirect URL and a goods id, that can
 * be passed in a Parcel. writeToParcel writes the six fields in order, using writeValue for the
 * boxed Integers so that null survives, and the Parcel constructor reads them back in the same
 * order. CREATOR builds the object through that constructor.
 */
package com.fenberix.yykb.bean.direct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner of the direct goods page.
 */
public class DirectBanner implements Parcelable {
    public static final Creator<DirectBanner> CREATOR = new DirectBannerCreator();

    private Integer id;
    private String name;
    private String imageUrl;
    private Integer redirectType;
    private String redirectUrl;
    private Integer goodsId;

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

    public Integer getGoodsId() {
        return goodsId;
    }

    public DirectBanner() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    DirectBanner(Parcel in) {
        // The order here is Integer, String, String, Integer, String, Integer, and it must mirror
        // writeToParcel exactly, or values land in the wrong fields.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        imageUrl = in.readString();
        redirectType = (Integer) in.readValue(Integer.class.getClassLoader());
        redirectUrl = in.readString();
        goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeValue(redirectType);
        dest.writeString(redirectUrl);
        dest.writeValue(goodsId);
    }
}
