/*
 * Result of one download run, filled by HttpDownLoadUpdateJar. msg holds a DownLoadResultEnum
 * outcome rather than text, and updateInfo holds the reply the run was for.
 */
package com.milavia.py.interfaces.update.protocol;

import com.milavia.py.interfaces.update.down.DownLoadResultEnum;

/**
 * 更新 jar 的下载结果
 */
public class BeginToDownUpdateJarResp {

	private DownLoadResultEnum msg;
	private GetUpdateInfoResp updateInfo;

	public DownLoadResultEnum getMsg() {
		return msg;
	}

	public void setMsg(DownLoadResultEnum msg) {
		this.msg = msg;
	}

	public GetUpdateInfoResp getUpdateInfo() {
		return updateInfo;
	}

	public void setUpdateInfo(GetUpdateInfoResp updateInfo) {
		this.updateInfo = updateInfo;
	}
}
