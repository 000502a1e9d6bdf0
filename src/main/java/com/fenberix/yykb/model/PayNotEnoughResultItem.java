/*
 * Carries one shelf goods entry with its total and bought counts, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same field
 * order, and CREATOR rebuilds items through PayNotEnoughResultItemCreator.
 */
package com.fenberix.yykb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

/**
 * 验证支付商品库存结果item
 */
public class PayNotEnoughResultItem implements Parcelable {

	private ShelfGoodsInfo mGoodsInfo;
	// 商品总数量
	private int totalCount;
	// 商品购买数量
	private int buyCount;

	public ShelfGoodsInfo getGoodsInfo() {
		return mGoodsInfo;
	}

	public void setGoodsInfo(ShelfGoodsInfo mGoodsInfo) {
		this.mGoodsInfo = mGoodsInfo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	/**
	 * The result is worked out on each call and never stored: a totalCount of 10 and a buyCount of
	 * 3 give 7. It goes negative when buyCount exceeds totalCount.
	 */
	public int getRemainCount() {
		return totalCount - buyCount;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(
				"PayNotEnoughResultItem{");
		sb.append("mGoodsInfo=").append(mGoodsInfo);
		sb.append(", totalCount=").append(totalCount);
		sb.append(", buyCount=").append(buyCount);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written as goods, then totalCount, then buyCount. The Parcel constructor
		// reads them back in exactly this order, so reordering either side swaps the two counts.
		dest.writeParcelable(mGoodsInfo, flags);
		dest.writeInt(totalCount);
		dest.writeInt(buyCount);
	}

	public PayNotEnoughResultItem() {
	}

	protected PayNotEnoughResultItem(Parcel in) {
		mGoodsInfo = in
				.readParcelable(ShelfGoodsInfo.class.getClassLoader());
		totalCount = in.readInt();
		buyCount = in.readInt();
	}

	public static final Creator<PayNotEnoughResultItem> CREATOR = new PayNotEnoughResultItemCreator();
}
