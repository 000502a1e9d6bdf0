package com.milavia.py.interfaces.config;

import com.milavia.py.interfaces.constant.Constant;

import java.io.File;

/**
 * 支付 SDK 的服务器地址与文件位置; 路径取自 Constant.context
 */
public class SystemConfigFactory {

	private static final SystemConfigFactory instance = new SystemConfigFactory();

	public static SystemConfigFactory getInstance() {
		return instance;
	}

	/**
	 * The system property yykb.server (a base such as http://127.0.0.1:9782); null when unset.
	 */
	public String getHttpServer() {
		return System.getProperty("yykb.server");
	}

	/**
	 * Where the downloaded SDK jar is kept.
	 */
	public String getJarPath() {
		return Constant.context.getFilesDir() + File.separator + "paysdk";
	}

	public String getUpdateInfoStrorePath() {
		return getJarPath();
	}

	public String getUpdateInfoStroreFileName() {
		return "update_info.json";
	}

	/**
	 * Where the bundled SDK jar is copied to read its signature: the app's external files folder.
	 */
	public String getApkOutputPath() {
		File dir = Constant.context.getExternalFilesDir(null);
		return (dir != null ? dir : Constant.context.getFilesDir()).getAbsolutePath();
	}
}
