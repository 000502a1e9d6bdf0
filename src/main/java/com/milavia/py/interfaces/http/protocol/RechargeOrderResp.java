/*
 * Holds the reply to a recharge order as a result code and string fields for the message,
 * notification target, transaction, signature, merchant, order, timeout, certificate and external
 * order identifiers. All members are plain getters and setters with no checks or defaults, so
 * every field, result included, is null until set.
 */
package com.milavia.py.interfaces.http.protocol;

public class RechargeOrderResp {

	private Long result;
	private String msg;
	private String notifyUrl;
	private String transactionId;
	private String sign;
	private String merchantId;
	private String merchantName;
	private String merchantOrderTime;
	private String mobileNumber;

	/**
	 * The amount is kept as a String, so no number parsing or range check happens here. Callers
	 * that need a numeric value must convert it themselves and handle failure.
	 */
	private String merchantOrderAmt;
	private String merchantOrderDesc;

	private String transTimeout;

	private String merchantPublicCert;

	private String prepayId;

	private String merchantOrderId;
	
	private String sellerId;
	
	private String dnaOrderId;

	private String paypalClientId;
	
	private String merchantPrivateCert;
	
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantOrderTime() {
		return merchantOrderTime;
	}

	public void setMerchantOrderTime(String merchantOrderTime) {
		this.merchantOrderTime = merchantOrderTime;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getMerchantOrderAmt() {
		return merchantOrderAmt;
	}

	public void setMerchantOrderAmt(String merchantOrderAmt) {
		this.merchantOrderAmt = merchantOrderAmt;
	}

	public String getMerchantOrderDesc() {
		return merchantOrderDesc;
	}

	public void setMerchantOrderDesc(String merchantOrderDesc) {
		this.merchantOrderDesc = merchantOrderDesc;
	}

	public String getTransTimeout() {
		return transTimeout;
	}

	public void setTransTimeout(String transTimeout) {
		this.transTimeout = transTimeout;
	}

	public String getMerchantPublicCert() {
		return merchantPublicCert;
	}

	public void setMerchantPublicCert(String merchantPublicCert) {
		this.merchantPublicCert = merchantPublicCert;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}


	public String getMerchantOrderId() {
		return merchantOrderId;
	}

	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}

	public String getDnaOrderId() {
		return dnaOrderId;
	}

	public void setDnaOrderId(String dnaOrderId) {
		this.dnaOrderId = dnaOrderId;
	}

	public String getMerchantPrivateCert() {
		return merchantPrivateCert;
	}

	public void setMerchantPrivateCert(String merchantPrivateCert) {
		this.merchantPrivateCert = merchantPrivateCert;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getPaypalClientId() {
		return paypalClientId;
	}

	public void setPaypalClientId(String paypalClientId) {
		this.paypalClientId = paypalClientId;
	}

	/**
	 * Builds one pipe-separated line of key:value pairs. The order differs from the declaration
	 * order: sellerId follows notifyUrl, and paypalClientId comes before prepayId. For a fresh
	 * object the output starts "result:null|msg:null|transactionId:null". Every field appears,
	 * including sign and both cert fields, so any log of this string carries them.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append("|transactionId:").append(transactionId);
		sb.append("|notifyUrl:").append(notifyUrl);
		sb.append("|sellerId:").append(sellerId);
		sb.append("|sign:").append(sign);
		sb.append("|merchantId:").append(merchantId);
		sb.append("|merchantName:").append(merchantName);
		sb.append("|merchantOrderTime:").append(merchantOrderTime);
		sb.append("|mobileNumber:").append(mobileNumber);
		sb.append("|merchantOrderAmt:").append(merchantOrderAmt);
		sb.append("|merchantOrderDesc:").append(merchantOrderDesc);
		sb.append("|transTimeout:").append(transTimeout);
		sb.append("|merchantPublicCert:").append(merchantPublicCert);
		sb.append("|merchantOrderId:").append(merchantOrderId);
		sb.append("|dnaOrderId:").append(dnaOrderId);
		sb.append("|merchantPrivateCert:").append(merchantPrivateCert);
        sb.append("|paypalClientId:").append(paypalClientId);
		sb.append("|prepayId:").append(prepayId);
		return sb.toString();
	}

}
