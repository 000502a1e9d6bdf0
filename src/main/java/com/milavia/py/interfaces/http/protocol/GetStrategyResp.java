/*
 * Gathers the reply to a strategy request: payer and pay-point identifiers, a result code, amount,
 * merchant and goods data, display flags, and contact, text and button values. Two nested objects,
 * ConfirmImageInfo and DialogInfo, are created on demand by their getters, so callers can fill
 * them in through the getter without first checking for null. Every other member is a plain getter
 * or setter with no checks.
 */
package com.milavia.py.interfaces.http.protocol;

import com.milavia.py.interfaces.constant.Constant;

public class GetStrategyResp {

	private String payer;
	private String payPoint;
	/**
	 * result starts as Constant.RESULT_OK, so a new instance reads as successful until setResult
	 * is called. RechargeOrderResp, by contrast, leaves its result null.
	 */
	private Long result = Constant.RESULT_OK;
	private Integer amount;
	private String merchantId;
	private String msg;
	/**
	 * These two flags are boxed Bytes with no default, so they are null until set.
	 */
	private Byte isSupportSms;
	private Byte isSupportThirdPay;
	private String cpMerchantId;
	private String goodsName;
	private String goodsDes;
	private String goodsPayPoint;
	private ConfirmImageInfo imageInfo;
	private String thirdAccount;
	/**
	 * goodsCount is a String here, while DialogInfo keeps its goodsNum as an Integer, so copying
	 * between the two needs a conversion.
	 */
	private String goodsCount;
	private DialogInfo dialogInfo;
	private String pointType;
	private String bgType;
	/**
	 * isDownLoad and isDownLoadBtn start as false and isShowDialog starts as true. The setters
	 * accept null, which replaces these defaults.
	 */
	private Boolean isDownLoad = false;
	private Boolean isDownLoadBtn = false;
	private Boolean isShowDialog = true;
	private String bgUrl;
	private String qqNum1;
	private String qqNum2;
	private String phoneNum1;
	private String phoneNum2;
	private String txtColor;
	private String text;
	private String themeType;
	private String btnImgUrl;
	private String btnLocation;
    
	public Boolean getIsDownLoadBtn() {
		return isDownLoadBtn;
	}
	public void setIsDownLoadBtn(Boolean isDownLoadBtn) {
		this.isDownLoadBtn = isDownLoadBtn;
	}
	public String getBtnImgUrl() {
		return btnImgUrl;
	}
	public void setBtnImgUrl(String btnImgUrl) {
		this.btnImgUrl = btnImgUrl;
	}
	public String getBtnLocation() {
		return btnLocation;
	}
	public void setBtnLocation(String btnLocation) {
		this.btnLocation = btnLocation;
	}
	public String getThemeType() {
		return themeType;
	}
	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Boolean getIsShowDialog() {
		return isShowDialog;
	}
	public void setIsShowDialog(Boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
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
	public String getPhoneNum1() {
		return phoneNum1;
	}
	public void setPhoneNum1(String phoneNum1) {
		this.phoneNum1 = phoneNum1;
	}
	public String getPhoneNum2() {
		return phoneNum2;
	}
	public void setPhoneNum2(String phoneNum2) {
		this.phoneNum2 = phoneNum2;
	}
	public String getTxtColor() {
		return txtColor;
	}
	public void setTxtColor(String txtColor) {
		this.txtColor = txtColor;
	}
	public Boolean getIsDownLoad() {
		return isDownLoad;
	}
	public void setIsDownLoad(Boolean isDownLoad) {
		this.isDownLoad = isDownLoad;
	}
	public String getBgType() {
		return bgType;
	}
	public void setBgType(String bgType) {
		this.bgType = bgType;
	}
	public String getBgUrl() {
		return bgUrl;
	}
	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}
	public String getPointType() {
		return pointType;
	}
	public void setPointType(String pointType) {
		this.pointType = pointType;
	}
	public DialogInfo getDialogInfo() {
		// This lazy creation means the getter never returns null. A later setDialogInfo(null)
		// clears the field, and the next get then builds a fresh, empty DialogInfo, so earlier
		// values are lost.
		if(dialogInfo==null){
			dialogInfo=new DialogInfo();
		}
		return dialogInfo;
	}
	public void setDialogInfo(DialogInfo dialogInfo) {
		this.dialogInfo = dialogInfo;
	}
	public String getGoodsCount() {
		return goodsCount;
	}
	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}
	public String getThirdAccount() {
		return thirdAccount;
	}
	public void setThirdAccount(String thirdAccount) {
		this.thirdAccount = thirdAccount;
	}
	public ConfirmImageInfo getImageInfo() {
		// This follows the same lazy pattern as getDialogInfo. Code that only reads through the
		// getter always receives an instance, even if no image data was ever set.
		if(imageInfo==null){
			imageInfo=new ConfirmImageInfo();
		}
		return imageInfo;
	}
	public void setImageInfo(ConfirmImageInfo imageInfo) {
		this.imageInfo = imageInfo;
	}
	public String getGoodsPayPoint() {
		return goodsPayPoint;
	}
	public void setGoodsPayPoint(String goodsPayPoint) {
		this.goodsPayPoint = goodsPayPoint;
	}
	public String getCpMerchantId() {
		return cpMerchantId;
	}
	public void setCpMerchantId(String cpMerchantId) {
		this.cpMerchantId = cpMerchantId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsDes() {
		return goodsDes;
	}
	public void setGoodsDes(String goodsDes) {
		this.goodsDes = goodsDes;
	}
	public Byte getIsSupportThirdPay() {
		return isSupportThirdPay;
	}
	public void setIsSupportThirdPay(Byte isSupportThirdPay) {
		this.isSupportThirdPay = isSupportThirdPay;
	}
	public Byte getIsSupportSms() {
		return isSupportSms;
	}
	public void setIsSupportSms(Byte isSupportSms) {
		this.isSupportSms = isSupportSms;
	}
	public Integer getAmount() {
		return amount;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public Long getResult() {
		return result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getPayer() {
		return payer;
	}
	public void setPayer(String payer) {
		this.payer = payer;
	}
	public String getPayPoint() {
		return payPoint;
	}
	public void setPayPoint(String payPoint) {
		this.payPoint = payPoint;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * toString reads imageInfo and dialogInfo directly rather than through their getters, so it
	 * prints null for each until a getter or setter has stored an object. It never creates them
	 * itself.
	 */
	@Override
	public String toString() {
		return "GetStrategyResp [amount=" + amount + ", result=" + result + ", payer=" + payer + ", payPoint=" + payPoint
				+ ", merchantId=" + merchantId + ", msg=" + msg + ", isSupportSms=" + isSupportSms + ", isSupportThirdPay="
				+ isSupportThirdPay + ", cpMerchantId=" + cpMerchantId + ", goodsName=" + goodsName + ", goodsDes=" + goodsDes
				+ ", goodsPayPoint=" + goodsPayPoint + ", imageInfo=" + imageInfo + ", thirdAccount=" + thirdAccount + ", goodsCount="
				+ goodsCount + ", dialogInfo=" + dialogInfo + ", pointType=" + pointType
				+ ", bgType=" + bgType + ", isDownLoad=" + isDownLoad + ", isDownLoadBtn=" + isDownLoadBtn + ", isShowDialog="+isShowDialog+ ", bgUrl=" + bgUrl 
				+", qqNum1="+qqNum1+", qqNum2="+qqNum2+", phoneNum1="+phoneNum1+", phoneNum2="+phoneNum2+", txtColor="+txtColor+", text="+text
				+", themeType="+themeType+", btnImgUrl="+btnImgUrl+", btnLocation="+btnLocation+ "]";
	}
	
	
	
	
}
