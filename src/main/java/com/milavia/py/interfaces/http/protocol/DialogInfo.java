/*
 * Holds the settings for one dialog: goods details, contact numbers, a file path, text and colour,
 * a theme and button fields, all through plain getters and setters with no checks. GetStrategyResp
 * keeps one instance and creates an empty one on its first getDialogInfo call. Some values share
 * names with GetStrategyResp fields, such as text, themeType, btnLocation and qqNum1, but they are
 * stored apart, so setting one never changes the other.
 */
package com.milavia.py.interfaces.http.protocol;

public class DialogInfo {

	/**
	 * price, limitTime and goodsNum are boxed, so each stays null until set and must be checked
	 * before it is unboxed.
	 */
	private Integer price;
	private Integer limitTime;
	private String title;
	private String goodsDes;
	private Integer goodsNum;

	private String qqNum1;
	private String qqNum2;
	private String phoneNum;
	/**
	 * isVip and isTypePhone start as false rather than null, but their setters accept null, so a
	 * reader still has to handle a null Boolean.
	 */
	private Boolean isVip = false;
	private String filePath;
	private String text;
	private String textColor;
	private Boolean isTypePhone = false;
	private String themeType;
	private String sureBtnFilePath;
	private String btnLocation;
	
	public String getBtnLocation() {
		return btnLocation;
	}
	public void setBtnLocation(String btnLocation) {
		this.btnLocation = btnLocation;
	}
	public String getSureBtnFilePath() {
		return sureBtnFilePath;
	}
	public void setSureBtnFilePath(String sureBtnFilePath) {
		this.sureBtnFilePath = sureBtnFilePath;
	}
	public String getThemeType() {
		return themeType;
	}
	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}
	/**
	 * This pair is named isTypePhone and setTypePhone, while isVip uses getIsVip and setIsVip, so
	 * tools that derive property names from accessors see the two flags under different names.
	 */
	public Boolean isTypePhone() {
		return isTypePhone;
	}
	public void setTypePhone(Boolean isTypePhone) {
		this.isTypePhone = isTypePhone;
	}
	public String getTextColor() {
		return textColor;
	}
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public Boolean getIsVip() {
		return isVip;
	}
	public void setIsVip(Boolean isVip) {
		this.isVip = isVip;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public Integer getPrice() {
		return price;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	public Integer getLimitTime() {
		return limitTime;
	}
	public void setLimitTime(Integer limitTime) {
		this.limitTime = limitTime;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getGoodsDes() {
		return goodsDes;
	}
	public void setGoodsDes(String goodsDes) {
		this.goodsDes = goodsDes;
	}
	public Integer getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}
	public String getQqNum1() {
		return qqNum1;
	}
	public void setQqNum1(String qqNum1) {
		this.qqNum1 = qqNum1;
	}
	public String getQqNum2() {
		return qqNum2;
	}
	public void setQqNum2(String qqNum2) {
		this.qqNum2 = qqNum2;
	}
	/**
	 * Prints every field in declaration order and writes null for unset ones, so any log of this
	 * object also contains the qqNum and phone values.
	 */
	@Override
	public String toString() {
		return "DialogInfo [price=" + price + ", limitTime=" + limitTime
				+ ", title=" + title + ", goodsDes=" + goodsDes + ", goodsNum="
				+ goodsNum + ", qqNum1=" + qqNum1 + ", qqNum2=" + qqNum2
				+ ", phoneNum=" + phoneNum + ", isVip=" + isVip + ", filePath="
				+ filePath + ", text=" + text + ", textColor=" + textColor
				+ ", isTypePhone=" + isTypePhone + ", themeType=" + themeType
				+ ", sureBtnFilePath=" + sureBtnFilePath + ", btnLocation="
				+ btnLocation + "]";
	}
	
	
}
