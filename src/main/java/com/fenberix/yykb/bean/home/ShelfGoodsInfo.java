/*
 * Carries one shelf goods entry (ids, name, image, prices, counts, status, timing and flags)
 * through plain accessors, and moves it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor walk the same fixed field order, and ShelfGoodsInfoCreator rebuilds
 * instances through that constructor. getRemainTime is not a plain getter: for status 2 entries
 * that have a buy end time, it subtracts the wall-clock time passed since its previous call and
 * stores the reduced remainTime. Repeated reads therefore count down. The bookkeeping fields
 * behind that countdown are neither parcelled nor printed.
 */
package com.fenberix.yykb.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ShelfGoodsInfo implements Parcelable {
    private Integer id;
    private Integer stockGoodsId;
    private String goodsName;
    private String imageUrl;
    private String desc;
    private Integer minPrice;
    private Integer maxPrice;
    private String goodsNumber;
    private Integer joinCount;
    private Integer totalCount;
    private Integer remainCount;
    private Integer status;
    private String buyEndTime;
    private String drawTime;
    /**
     * A primitive int, so it defaults to 0 and is parcelled with writeInt and readInt, never as
     * null.
     */
    private int countDownTime;

    /**
     * Written by getRemainTime on every counting call, so this field holds the countdown as of the
     * last read, not the value originally set.
     */
    private Long remainTime;
    private Integer userFlag;

    /**
     * 免费专区和普通专区之间的标志
     */
    private Integer goodsType;

    private Integer goodsTotalCount;
    private Integer isUseSmsPay;//是否允许 1:允许 0:不允许

    private Integer imageType;//1是png

    public Integer getIsUseSmsPay() {
        return isUseSmsPay;
    }

    public void setIsUseSmsPay(Integer isUseSmsPay) {
        this.isUseSmsPay = isUseSmsPay;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public Integer getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public void setGoodsTotalCount(Integer goodsTotalCount) {
        this.goodsTotalCount = goodsTotalCount;
    }

    /**
     * This field is parcelled but not printed by toString.
     */
    private String payPoint;

    public String getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStockGoodsId() {
        return stockGoodsId;
    }

    public void setStockGoodsId(Integer stockGoodsId) {
        this.stockGoodsId = stockGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(Integer remainCount) {
        this.remainCount = remainCount;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * state==2的记录 remainTime 本地单独处理时间
     */
    public Long getRemainTime() {
        Long duration = null;
        // The comparison unboxes status, so status must be non-null whenever buyEndTime is set, or
        // the call throws NullPointerException.
        if (getBuyEndTime() != null && getStatus() == 2) {
            if (remainTime != null) {
                // A zero timestamp means the value has never been read, so the first read seeds
                // the timestamp with the current time, elapsed comes out 0, and the stored value
                // is returned unchanged.
                if (mLastReadSysTime == 0) {
                    mLastReadSysTime = System.currentTimeMillis();
                }
                currentTime = System.currentTimeMillis();
                // Example: remainTime 5000 and a previous read at 10000 ms, now 10300 ms, give
                // elapsed 300, so the method returns 4700, stores 4700, and moves the timestamp to
                // 10300.
                elapsed = currentTime - mLastReadSysTime;

                mLastReadSysTime = currentTime;
                duration = remainTime - elapsed;
                remainTime = remainTime - elapsed;
                // Values under one second collapse: 400 and -600 both become 0, while -1500
                // becomes null, so callers get null once the countdown has run a second or more
                // past zero.
                if (duration < 1000) {
                    duration = Math.abs(duration) < 1000 ? 0L : null;
                }
            }
        }
        return duration;
    }

    /**
     * This setter leaves mLastReadSysTime alone, so the next read still subtracts all the time
     * since the previous read, including time before this call.
     */
    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public Integer getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(Integer userFlag) {
        this.userFlag = userFlag;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Countdown bookkeeping used only inside getRemainTime; elapsed and currentTime are scratch
     * values kept between calls. After unparcelling, mLastReadSysTime starts at 0 again, so
     * counting restarts from the first read.
     */
    private long mLastReadSysTime = 0;
    private long elapsed;
    private long currentTime;

    @Override
    public String toString() {
        // The text prints the remainTime field directly without running the countdown, and leaves
        // out payPoint.
        final StringBuilder sb = new StringBuilder("ShelfGoodsInfo{");
        sb.append("id=").append(id);
        sb.append(", stockGoodsId=").append(stockGoodsId);
        sb.append(", goodsName='").append(goodsName).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", minPrice=").append(minPrice);
        sb.append(", maxPrice=").append(maxPrice);
        sb.append(", goodsNumber='").append(goodsNumber).append('\'');
        sb.append(", joinCount=").append(joinCount);
        sb.append(", totalCount=").append(totalCount);
        sb.append(", remainCount=").append(remainCount);
        sb.append(", status=").append(status);
        sb.append(", buyEndTime='").append(buyEndTime).append('\'');
        sb.append(", drawTime='").append(drawTime).append('\'');
        sb.append(", countDownTime=").append(countDownTime);
        sb.append(", remainTime=").append(remainTime);
        sb.append(", userFlag=").append(userFlag);
        sb.append(", goodsType=").append(goodsType);
        sb.append(", goodsTotalCount=").append(goodsTotalCount);
        sb.append(", isUseSmsPay=").append(isUseSmsPay);
        sb.append(", imageType=").append(imageType);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them, which differs from
     * declaration order (desc before imageUrl, for example). Adding, removing or reordering a
     * field in one method without the other shifts every later read onto the wrong value.
     */
    protected ShelfGoodsInfo(Parcel in) {
        // readValue and writeValue keep the boxed fields nullable across the parcel, unlike
        // readInt.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        stockGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        goodsName = in.readString();
        desc = in.readString();
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        maxPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        imageUrl = in.readString();
        goodsNumber = in.readString();
        joinCount = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        remainCount = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        buyEndTime = in.readString();
        drawTime = in.readString();

        // This read pairs with writeInt in writeToParcel; switching either one alone would
        // desynchronise the stream.
        countDownTime = in.readInt();
        remainTime = (Long) in.readValue(Long.class.getClassLoader());
        userFlag = (Integer) in.readValue(Integer.class.getClassLoader());

        goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
        payPoint = in.readString();
        goodsTotalCount = (Integer) in.readValue(Integer.class.getClassLoader());
        isUseSmsPay = (Integer) in.readValue(Integer.class.getClassLoader());
        imageType = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * Leaves every object field null and countDownTime 0, so getRemainTime returns null until
     * buyEndTime, status 2 and remainTime are set.
     */
    public ShelfGoodsInfo() {
    }

    /**
     * Delegates to ShelfGoodsInfoCreator, which reaches the protected Parcel constructor because
     * both classes are in the same package.
     */
    public static final Creator<ShelfGoodsInfo> CREATOR = new ShelfGoodsInfoCreator();

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Any change to this write sequence must be mirrored in the Parcel constructor above; the
     * flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(stockGoodsId);
        dest.writeString(goodsName);
        dest.writeString(desc);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeString(imageUrl);
        dest.writeString(goodsNumber);
        dest.writeValue(joinCount);
        dest.writeValue(totalCount);
        dest.writeValue(remainCount);
        dest.writeValue(status);
        dest.writeString(buyEndTime);
        dest.writeString(drawTime);
        dest.writeInt(countDownTime);
        dest.writeValue(remainTime);
        dest.writeValue(userFlag);
        dest.writeValue(goodsType);
        dest.writeString(payPoint);
        dest.writeValue(goodsTotalCount);
        dest.writeValue(isUseSmsPay);
        dest.writeValue(imageType);
    }
}
