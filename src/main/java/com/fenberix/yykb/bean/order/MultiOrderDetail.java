/*
 * An order line that Android can pass between components, holding one item's id, type, name,
 * image, unit price, count, delivery settings, crowdGoodsId and spec ids, and a freight charge.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR, backed by MultiOrderDetailCreator, calls that constructor whenever
 * an instance is rebuilt from a Parcel. Apart from getDeliveryPrice, every getter returns the
 * stored value as is.
 */
package com.fenberix.yykb.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenberix.yykb.ui.order.confirm.GoodsItem;

public class MultiOrderDetail extends GoodsItem implements Parcelable {

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR to unparcel
     * instances. This one hands each Parcel to the protected constructor.
     */
    public static final Creator<MultiOrderDetail> CREATOR = new MultiOrderDetailCreator();


    private Integer     goodsId;                    // 商品id
    private Integer     goodsType;                  // 商品类型
    private String      goodsName;                  // 商品名称
    private Integer     buyCount;                   // 购买数量
    private String      imageUrl;                   // 商品图片
    private Integer     goodsPrice;                 // 商品单价
    private Integer     deliveryType;
    private Integer     needFullPrice;              // 包邮要求价格
    private String      crowdGoodsId;               // 拼团ID
    private String      properTyIds;                // 规格属性ID
    private Integer     deliveryPrice;              // 运费

    public String getCrowdGoodsId() {
        return crowdGoodsId;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getNeedFullPrice() {
        return needFullPrice;
    }

    public void setNeedFullPrice(Integer needFullPrice) {
        this.needFullPrice = needFullPrice;
    }

    public void setCrowdGoodsId(String crowdGoodsId) {
        this.crowdGoodsId = crowdGoodsId;
    }

    public String getProperTyIds() {
        return properTyIds;
    }

    public void setProperTyIds(String properTyIds) {
        this.properTyIds = properTyIds;
    }

    /**
     * Maps an unset charge to 0, so a caller adding charges gets 0 instead of an unboxing
     * exception. For example, null gives 0 and 800 gives 800, while the field itself stays null.
     */
    public Integer getDeliveryPrice() {
        return deliveryPrice == null ? 0 : deliveryPrice;
    }

    public void setDeliveryPrice(Integer deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MultiOrderDetail{");
        sb.append("goodsId=").append(goodsId);
        sb.append(", goodsName='").append(goodsName).append('\'');
        sb.append(", buyCount=").append(buyCount);
        sb.append(", goodsType=").append(goodsType);
        sb.append('}');
        return sb.toString();
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order differs from the declaration order and must match the read order in the
        // Parcel constructor field for field. Changing or adding a field on one side only shifts
        // every later value. Integer fields go through writeValue, so a null is written as a
        // tagged null and comes back as null.
        dest.writeValue(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imageUrl);
        dest.writeValue(this.goodsPrice);
        dest.writeValue(this.deliveryType);
        dest.writeValue(this.needFullPrice);
        dest.writeValue(this.deliveryPrice);
        dest.writeValue(this.buyCount);
        dest.writeValue(this.goodsType);
        dest.writeString(this.crowdGoodsId);
        dest.writeString(this.properTyIds);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one.
     */
    public MultiOrderDetail() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each readValue result is cast to
     * Integer, which holds because those slots were written from Integer fields or as null.
     */
    protected MultiOrderDetail(Parcel in) {
        this.goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsName = in.readString();
        this.imageUrl = in.readString();
        this.goodsPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.needFullPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deliveryPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.crowdGoodsId = in.readString();
        this.properTyIds = in.readString();
    }

}
