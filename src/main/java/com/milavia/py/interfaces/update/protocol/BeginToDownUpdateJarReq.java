/*
 * Wraps the GetUpdateInfoResp whose jar is to be downloaded.
 */
package com.milavia.py.interfaces.update.protocol;

/**
 * 开始下载更新的 jar
 */
public class BeginToDownUpdateJarReq {

	private GetUpdateInfoResp updateInfo;

	public GetUpdateInfoResp getUpdateInfo() {
		return updateInfo;
	}

	public void setUpdateInfo(GetUpdateInfoResp updateInfo) {
		this.updateInfo = updateInfo;
	}
}
