/*
 * Entry point of the SDK. initApplicationOnCreate stores the context in LogConfig, installs the
 * default configuration, and then sends a report over HTTP, while reportInfo repeats only the
 * sending step. In both methods the LogConfig.encryptOnly flag picks which HttpLogic call is made.
 */
package com.rendalin.sdk;

import android.content.Context;

import com.rendalin.sdk.common.LogConfig;
import com.rendalin.sdk.config.ConfigManager;
import com.rendalin.sdk.http.HttpLogic;

/**
 * Android SDK 解决方案
 * 
 * SDK主逻辑
 * 
 * 1.文档用于描述SDK 外部接口的开放
 * 
 */
public class YvLogic {

	private YvLogic() {
	}

	public static YvLogic getInstance() {
		if (instance == null) {
			synchronized (sync) {
				instance = new YvLogic();
			}
		}
		return instance;
	}

	private static byte[] sync = new byte[0];

	private static YvLogic instance = null;

	/**
	 * 1.SDK 应用场景:在应用启动时调用, 用户启动时调用即可 2.SDK 调用规则： 使用者在Application
	 * 类的onCreate接口中申明
	 */
	public void initApplicationOnCreate(Context context) {
		// DefaultConfig reads this context for its cache path when external storage is not
		// mounted.
		LogConfig.context = context;
		ConfigManager.getInstance().initConfig();
		if (LogConfig.encryptOnly) {
			HttpLogic.reprotEncryptOnlyHttp(context);
		} else {
			HttpLogic.reportInfo(context);
		}
	}

	public void reportInfo(Context context) {
		if (LogConfig.encryptOnly) {
			HttpLogic.reprotEncryptOnlyHttp(context);
		} else {
			HttpLogic.reportInfo(context);
		}
	}
}
