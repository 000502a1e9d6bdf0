/*
 * Mutable account record that travels between Android components as a Parcelable: writeToParcel
 * writes the five fields in a fixed order, and the package-private Parcel constructor reads them
 * back in that same order.
 */
package com.fenberix.yykb.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存的账号：用户 id、密码、手机号、昵称和最后登录时间
 */
public class UserBaseInfo implements Parcelable {

    /**
     * Android looks up this public static field by name when it recreates the object from a
     * parcel.
     */
    public static final Creator<UserBaseInfo> CREATOR = new UserBaseInfoCreator();

    private String userId;
    private String password;
    private String phone;
    private String nickName;
    private long lastLoginTime;

    public UserBaseInfo() {
    }

    /**
     * Reads must mirror writeToParcel exactly, the four strings and then the long; a new field has
     * to go in at the same position in both.
     */
    UserBaseInfo(Parcel in) {
        userId = in.readString();
        password = in.readString();
        phone = in.readString();
        nickName = in.readString();
        lastLoginTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(nickName);
        dest.writeLong(lastLoginTime);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
