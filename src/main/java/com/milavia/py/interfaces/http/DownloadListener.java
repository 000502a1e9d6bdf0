/*
 * Callback for file downloads: reports progress for a URL as sizes and a percentage, then the
 * final status, content and file length.
 */
package com.milavia.py.interfaces.http;

/**
 * 文件下载进度回调接口
 */
public interface DownloadListener {
	public void onDownloadFinished(int statusCode, String content,String url,int fileLength);

	public void onDownloadProgress(String url, int fileSize, int downloadSize,int percent);

}
