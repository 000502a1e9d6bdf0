/*
 * Outcomes that HttpDownLoadUpdateJar posts inside a BeginToDownUpdateJarResp.
 */
package com.milavia.py.interfaces.update.down;

/**
 * 更新 jar 的下载结果
 */
public enum DownLoadResultEnum {
	DOWNLOAD_SUCCESS, DOWNLOAD_FAIL, DOWNLOAD_NETWORK_ERROR, OUT_RECONNECT_TIMES, NO_HAS_AVAILABLE_MEMORY
}
