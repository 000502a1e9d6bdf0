/*
 * One support level of a crowd goods, with its ids, name, description, picture, prices, delivery
 * fields, and support and total counts, that can be passed in a Parcel. writeToParcel writes the
 * thirteen fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. A field added to one of the two must therefore be added at the
 * same place in the other.
 */
package com.fenberix.yykb.bean.crowd;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One support level of a crowd-funding goods.
 */
public class CrowdGoodsGroup implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<CrowdGoodsGroup> CREATOR = new CrowdGoodsGroupCreator();

    private Integer id;
    private Integer crowdGoodsId;
    private Integer goodsId;
    private Integer goodsType;
    private String goodsName;
    private String desc;
    private String imageUrl;
    private Integer goodsPrice;
    private Integer deliveryPrice;
    private Integer deliveryType;
    private Integer needFullPrice;
    private Integer supportCount;
    private Integer totalCount;

    public Integer getId() {
        return id;
    }

    public Integer getCrowdGoodsId() {
        return crowdGoodsId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getDeliveryPrice() {
        return deliveryPrice;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Integer getNeedFullPrice() {
        return needFullPrice;
    }

    public Integer getSupportCount() {
        return supportCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Leaves every field null.
     */
    public CrowdGoodsGroup() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    CrowdGoodsGroup(Parcel in) {
        // readValue returns what writeValue wrote, including null, so a missing id comes back as
        // null rather than 0; the cast assumes an Integer was written in this slot.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        crowdGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
        // The strings start at the fifth slot, after the four Integers, matching writeToParcel.
        goodsName = in.readString();
        desc = in.readString();
        imageUrl = in.readString();
        goodsPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryType = (Integer) in.readValue(Integer.class.getClassLoader());
        needFullPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        supportCount = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt because these boxed fields may be null, and
        // writeInt would unbox them.
        dest.writeValue(id);
        dest.writeValue(crowdGoodsId);
        dest.writeValue(goodsId);
        dest.writeValue(goodsType);
        dest.writeString(goodsName);
        dest.writeString(desc);
        dest.writeString(imageUrl);
        dest.writeValue(goodsPrice);
        dest.writeValue(deliveryPrice);
        dest.writeValue(deliveryType);
        dest.writeValue(needFullPrice);
        dest.writeValue(supportCount);
        dest.writeValue(totalCount);
    }
}
