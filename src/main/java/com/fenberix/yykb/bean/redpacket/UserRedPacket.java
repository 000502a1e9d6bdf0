/*
 * A user's red packet that can be put in an Android Parcel, with its ten fields written and read
 * in one fixed order. Besides the data filled in elsewhere, it carries a selected flag and a
 * replaceable image URL, and both survive parcelling.
 */
package com.fenberix.yykb.bean.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A red packet that a user holds. selected is the pick on the order screen.
 */
public class UserRedPacket implements Parcelable {
    public static final Creator<UserRedPacket> CREATOR = new UserRedPacketCreator();

    private Integer id;
    private Integer redPacketId;
    private String name;
    private String theme;
    private String imageUrl;
    private Integer totalPrice;
    private Integer status;
    private String startTime;
    private String endTime;
    /**
     * A primitive, so it starts false and is never null, unlike the boxed fields.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public Integer getRedPacketId() {
        return redPacketId;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public UserRedPacket() {
    }

    /** Reads the fields in the order that writeToParcel writes them. */
    UserRedPacket(Parcel in) {
        // Nullable Integers go through readValue, which returns null when null was written.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        redPacketId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        theme = in.readString();
        imageUrl = in.readString();
        totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
        // A byte stands in for the boolean, and any nonzero byte reads as true. So 1 gives true
        // and 0 gives false.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the constructor, with the selected byte last on both sides.
        dest.writeValue(id);
        dest.writeValue(redPacketId);
        dest.writeString(name);
        dest.writeString(theme);
        dest.writeString(imageUrl);
        dest.writeValue(totalPrice);
        dest.writeValue(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
