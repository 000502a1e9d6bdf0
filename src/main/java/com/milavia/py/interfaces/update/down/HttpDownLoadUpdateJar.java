/*
 * Downloads the jar named by a GetUpdateInfoResp over HttpURLConnection into the jar folder,
 * retrying only after an IOException. Each call ends by posting one BeginToDownUpdateJarResp
 * carrying the outcome and the original update info.
 */
package com.milavia.py.interfaces.update.down;

import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.update.protocol.BeginToDownUpdateJarResp;
import com.milavia.py.interfaces.update.protocol.GetUpdateInfoResp;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.my.de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新的 jar 到 SystemConfigFactory.getJarPath(); 结果以 BeginToDownUpdateJarResp 经 EventBus 送出
 */
public class HttpDownLoadUpdateJar {

	private static final String TAG = HttpDownLoadUpdateJar.class.getSimpleName();
	private static final int MAX_TIMES = 3;

	/**
	 * Blocks until done; a connection that fails is tried up to three times.
	 */
	public static void downloadUpdateApk(GetUpdateInfoResp updateInfo) {
		File dir = new File(SystemConfigFactory.getInstance().getJarPath());
		dir.mkdirs();
		// Only the last name segment is kept. For example, fileName x/y/pay.jar is saved as
		// pay.jar in the jar folder.
		File jar = new File(dir, new File(updateInfo.getFileName()).getName());
		// This starting value also means "try again". The loop continues only while an attempt has
		// thrown, and DOWNLOAD_FAIL, NO_HAS_AVAILABLE_MEMORY or DOWNLOAD_SUCCESS ends it at once.
		// If all three attempts throw, OUT_RECONNECT_TIMES is what gets posted.
		DownLoadResultEnum result = DownLoadResultEnum.OUT_RECONNECT_TIMES;
		for (int i = 0; i < MAX_TIMES && result == DownLoadResultEnum.OUT_RECONNECT_TIMES; i++) {
			try {
				result = download(updateInfo.getUrl(), jar);
			} catch (IOException e) {
				LoggerUtil.d(TAG, "download failed, try " + (i + 1) + ": " + e);
			}
		}
		BeginToDownUpdateJarResp resp = new BeginToDownUpdateJarResp();
		resp.setMsg(result);
		resp.setUpdateInfo(updateInfo);
		EventBus.getDefault().post(resp);
	}

	private static DownLoadResultEnum download(String url, File jar) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Ten-second connect and read timeouts. A timeout surfaces as an IOException and so
		// triggers another attempt.
		connection.setConnectTimeout(10 * 1000);
		connection.setReadTimeout(10 * 1000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return DownLoadResultEnum.DOWNLOAD_FAIL;
			}
			// getContentLength gives -1 when the size is unknown, which passes this check and lets
			// the download go ahead.
			if (connection.getContentLength() > jar.getParentFile().getUsableSpace()) {
				return DownLoadResultEnum.NO_HAS_AVAILABLE_MEMORY;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = null;
			try {
				// FileOutputStream truncates any existing jar of the same name before writing.
				out = new FileOutputStream(jar);
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				in.close();
				if (out != null) {
					out.close();
				}
			}
			return DownLoadResultEnum.DOWNLOAD_SUCCESS;
		} finally {
			// Disconnects on every path, including the early returns above and a thrown
			// IOException.
			connection.disconnect();
		}
	}
}
