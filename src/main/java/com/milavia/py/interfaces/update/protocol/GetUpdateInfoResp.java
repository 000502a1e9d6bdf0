/*
 * Parsed by Gson from the update-info reply, or built by UpdateHttpLogic as an error result when
 * the request fails. HttpDownLoadUpdateJar reads url and fileName from it.
 */
package com.milavia.py.interfaces.update.protocol;

/**
 * 取 SDK 更新信息的应答: force 为 1 时强制更新
 */
public class GetUpdateInfoResp {

	private Long result;
	private String msg;
	/**
	 * paySdkVerison keeps this spelling, which is also its JSON key.
	 */
	private Integer paySdkVerison;
	private String url;
	/**
	 * force has no setter, so only Gson's parse fills it. A built error reply leaves it null.
	 */
	private Integer force;
	private String fileName;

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

	public Integer getPaySdkVerison() {
		return paySdkVerison;
	}

	public void setPaySdkVerison(Integer paySdkVerison) {
		this.paySdkVerison = paySdkVerison;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Integer getForce() {
		return force;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
