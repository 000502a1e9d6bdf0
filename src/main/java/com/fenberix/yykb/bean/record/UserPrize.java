/*
 * A won goods that can be put in an Android Parcel. writeToParcel writes the sixteen fields in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * field Android uses to rebuild instances. Only imageUrl has a setter; the rest are filled in
 * elsewhere and read through getters.
 */
package com.fenberix.yykb.bean.record;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods that a user won.
 */
public class UserPrize implements Parcelable {
    public static final Creator<UserPrize> CREATOR = new UserPrizeCreator();

    private Integer id;
    private Integer shelfGoodsId;
    private Integer goodsType;
    private String goodsName;
    private String goodsNumber;
    private String imageUrl;
    private String nickName;
    private Integer joinCount;
    private String luckyNumber;
    /**
     * drawTime is a Long number, while startTime, endTime and startDeliveryTime are strings, so
     * they go through different Parcel calls.
     */
    private Long drawTime;
    private Integer status;
    /**
     * An Integer code, not a boolean, so it may be null.
     */
    private Integer isAddress;
    private String clientLabel;
    private String startTime;
    private String endTime;
    private String startDeliveryTime;

    public Integer getId() {
        return id;
    }

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public String getLuckyNumber() {
        return luckyNumber;
    }

    public Long getDrawTime() {
        return drawTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getIsAddress() {
        return isAddress;
    }

    public String getClientLabel() {
        return clientLabel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartDeliveryTime() {
        return startDeliveryTime;
    }

    public UserPrize() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    UserPrize(Parcel in) {
        // Integer fields use readValue so that a null written by writeValue comes back as null;
        // readInt could not represent that.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        shelfGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsName = in.readString();
        goodsNumber = in.readString();
        imageUrl = in.readString();
        nickName = in.readString();
        joinCount = (Integer) in.readValue(Integer.class.getClassLoader());
        luckyNumber = in.readString();
        // This must be cast to Long. writeValue stores a Long under its own type tag, so casting
        // it to Integer here would throw ClassCastException.
        drawTime = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isAddress = (Integer) in.readValue(Integer.class.getClassLoader());
        clientLabel = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        startDeliveryTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the constructor's read at the same position, and readString and
        // writeString pass null strings through. Inserting, removing or reordering a line here
        // without the same change there shifts every later field.
        dest.writeValue(id);
        dest.writeValue(shelfGoodsId);
        dest.writeValue(goodsType);
        dest.writeString(goodsName);
        dest.writeString(goodsNumber);
        dest.writeString(imageUrl);
        dest.writeString(nickName);
        dest.writeValue(joinCount);
        dest.writeString(luckyNumber);
        dest.writeValue(drawTime);
        dest.writeValue(status);
        dest.writeValue(isAddress);
        dest.writeString(clientLabel);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(startDeliveryTime);
    }
}
