/*
 * Record that VersionUtil stores and reads as JSON, so its field names, spelled as they are, are
 * the keys in the stored file.
 */
package com.milavia.py.interfaces.update.protocol;

/**
 * 本地保存的已下载更新的信息
 */
public class LocalStroeUpdateInfo {

	private String updateUrl;
	private String verSionName;
	/**
	 * A boxed Integer that is null when the stored JSON lacks it.
	 */
	private Integer verSionNumber;

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getVerSionName() {
		return verSionName;
	}

	public void setVerSionName(String verSionName) {
		this.verSionName = verSionName;
	}

	public Integer getVerSionNumber() {
		return verSionNumber;
	}

	public void setVerSionNumber(Integer verSionNumber) {
		this.verSionNumber = verSionNumber;
	}
}
