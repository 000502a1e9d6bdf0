/*
 * Prepares the update check at startup. It adopts a stored update record as the current jar name
 * and version when that record is valid, computes the reference signature from a jar bundled in
 * the app's assets, and then initialises UpdateService, to which getVersionUpdateInfo delegates.
 * init must run before getVersionUpdateInfo or onDestroy, since both use updateService.
 */
package com.milavia.py.interfaces.update;

import android.content.Context;

import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.update.protocol.LocalStroeUpdateInfo;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.SDCardUtils;
import com.milavia.py.interfaces.util.SignatureUtils;
import com.milavia.py.interfaces.util.StringUtils;

import java.io.File;
import java.util.List;

public class UpdateVersionLogic {
	private static UpdateVersionLogic updateVersionLogic;

	public Context context;

	private static final String TAG = UpdateVersionLogic.class.getSimpleName();

	/**
	 * update service
	 */
	public UpdateService updateService;

	private UpdateVersionLogic() {

	}

	/**
	 * Creates the instance on the first call, without locking.
	 */
	public static UpdateVersionLogic getInstance() {
		if (null == updateVersionLogic) {
			updateVersionLogic = new UpdateVersionLogic();
		}
		return updateVersionLogic;
	}

	/**
	 * 初始化SDK的版本信息和签名验证值
	 * 
	 * @param context
	 */
	public void init(Context context, boolean isCloseProgress) {

		this.context = context;
		LocalStroeUpdateInfo localStroeUpdateInfo = VersionUtil.getStroeUpdateInfo(SystemConfigFactory.getInstance()
				.getUpdateInfoStrorePath(), SystemConfigFactory.getInstance().getUpdateInfoStroreFileName());
		LoggerUtil.d(TAG, "stroeUpdateInfo:" + localStroeUpdateInfo);
		// The record is used only when it has a non-empty name and a version above 104; for
		// example, 105 replaces the constants, while 104 or less keeps the defaults.
		if (localStroeUpdateInfo != null && StringUtils.isNotEmpty(localStroeUpdateInfo.getVerSionName())
				&& localStroeUpdateInfo.getVerSionNumber() != null
				&& 104 < localStroeUpdateInfo.getVerSionNumber()) {
			Constant.jarFileName = localStroeUpdateInfo.getVerSionName();
			Constant.PAY_SDK_VERSION = localStroeUpdateInfo.getVerSionNumber();
		}
		LoggerUtil.d(TAG, "初始化的版本信息：" + Constant.jarFileName + Constant.PAY_SDK_VERSION
				+ SystemConfigFactory.getInstance().getJarPath());
		// Must be set before any download result is checked, because UpdateService compares the
		// downloaded jar against this value.
		Constant.LOCAL_SIGNATRUE_VALUE = getLocalSignatrue(context);
		LoggerUtil.d(TAG, "LiveConstants.LOCAL_SIGNATRUE_VALUE:" + Constant.LOCAL_SIGNATRUE_VALUE);
		updateService = UpdateService.getInstance();
		updateService.init(context);
	}

	public String getLocalSignatrue(Context context) {
		String appOutPath = SystemConfigFactory.getInstance().getApkOutputPath();
		File signatureFile=null;
		// With external storage, the bundled asset is copied to the APK output path and read
		// there; otherwise it is copied to internal storage, and the file named 104 in the files
		// directory is read.
		if (SDCardUtils.isExistSDCard()) {
			AssetsUtils.copyAssetsToSD(context, "dynamic_pay_sdk_1.0.99-201602251816.jar", appOutPath, false);
			signatureFile = new File(appOutPath + File.separator + "dynamic_pay_sdk_1.0.99-201602251816.jar");
		} else {
			AssetsUtils.copyAssetsToPhone(context, "dynamic_pay_sdk_1.0.99-201602251816.jar");
			String jarPath = context.getFilesDir().toString() + File.separator + 104;
			signatureFile = new File(jarPath);
		}
		List<String> signaturesFromApkByJava=null;
		if(signatureFile!=null){
			signaturesFromApkByJava = SignatureUtils.getSignaturesFromApkByJava(signatureFile);
		}
		// Signatures are joined in list order with no separator, matching how UpdateService builds
		// the value it compares.
		StringBuffer signatureBuffer = new StringBuffer();
		for (String signature : signaturesFromApkByJava) {
			signatureBuffer.append(signature);
		}

		return signatureBuffer.toString();
	}

	/**
	 * 获取更新信息
	 */
	public void getVersionUpdateInfo() {
		// Starts the server check; init must have set updateService and context first.
		updateService.getUpdateInfo(context);
	}

	/**
	 * Clears UpdateService's state and event registration, then this object's context.
	 */
	public void onDestroy() {
		updateService.onDestroy();
		context = null;
	}
}
