/*
 * Update-info request that UpdateHttpLogic turns into JSON with Gson. Under Gson's default naming
 * each field name is its JSON key, so renaming a field changes what the server receives.
 */
package com.milavia.py.interfaces.update.protocol;

/**
 * 取 SDK 更新信息的请求
 */
public class GetUpdateInfoReq {

	/**
	 * appid and sdkAppid are separate keys, both written in this exact case.
	 */
	private String appid;
	private String sdkAppid;
	private String appName;
	private String appVersion;
	private String factory;
	private String imei;
	private String imsi;
	private String mac;
	private String model;
	private String osType;
	/**
	 * paySdkVersion is a boxed Integer, so it is null when unset, and Gson by default leaves null
	 * fields out of the JSON.
	 */
	private Integer paySdkVersion;
	private String phone;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setSdkAppid(String sdkAppid) {
		this.sdkAppid = sdkAppid;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setPaySdkVersion(Integer paySdkVersion) {
		this.paySdkVersion = paySdkVersion;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
