/*
 * Runs the update cycle for a downloadable jar. getUpdateInfo sends app and device details to the
 * server and starts a 10-second timeout. The server reply is handled on the main thread, which
 * prompts the user, starts a download at once, or finishes. A download request is handled off the
 * main thread, and the download result is checked against the locally computed signature before
 * the new file name and version are recorded. Steps hand off to each other through EventBus
 * events, and the isReturn flag shared by the timeout handler and the reply handler lets only the
 * first of the two act.
 */
package com.milavia.py.interfaces.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.milavia.py.interfaces.config.SystemConfigFactory;
import com.milavia.py.interfaces.constant.Constant;
import com.milavia.py.interfaces.logic.MyPay;
import com.milavia.py.interfaces.update.down.DownLoadResultEnum;
import com.milavia.py.interfaces.update.down.HttpDownLoadUpdateJar;
import com.milavia.py.interfaces.update.protocol.BeginToDownUpdateJarReq;
import com.milavia.py.interfaces.update.protocol.BeginToDownUpdateJarResp;
import com.milavia.py.interfaces.update.protocol.GetUpdateInfoReq;
import com.milavia.py.interfaces.update.protocol.GetUpdateInfoResp;
import com.milavia.py.interfaces.update.protocol.LocalStroeUpdateInfo;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.SignatureUtils;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.TelephonyUtil;
import com.my.de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class UpdateService {
    final String TAG = UpdateService.class.getSimpleName();

    public Context context;

    ProgressDialog progressDialog;

    /**
     * Last server reply accepted by onGetUpdateInfoRespMainThread; the confirm-button listener
     * reads it later through UpdateService.this, so it must stay set until the user answers the
     * dialog.
     */
    GetUpdateInfoResp updateDownReturnInfo = null;

    /**
     * Created eagerly when the class loads.
     */
    private static UpdateService updateService = new UpdateService();

    private static final byte[] syncKey = new byte[0];

    /**
     * Set once the timeout has fired for the current request; reset in getUpdateInfo before each
     * request so a late server reply is dropped instead of starting a second flow.
     */
    Boolean isReturn = false;

    /**
     * Values of the server's force field: 0 lets the user decline the update, 1 starts the
     * download without asking.
     */
    private static final int NO_FORCE_UPDATE = 0;

    private static final int FORCE_UPDATE = 1;

    /**
     * Main-looper handler used only as a timer, where message 1 is the request timeout.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // If the reply came first, removeMessages has already cancelled this message;
                    // reaching here means no reply within 10 seconds, so a network-error download
                    // result is posted, which onBeginToDownUpdateJarRespMainThread turns into an
                    // UpdateSuccessEvent.
                    if (!isReturn) {
                        isReturn = true;
                        LoggerUtil.e(TAG, "更新信息-!isReturninit");
                        BeginToDownUpdateJarResp beGetUpdateInfoResp = new BeginToDownUpdateJarResp();
                        beGetUpdateInfoResp.setMsg(DownLoadResultEnum.DOWNLOAD_NETWORK_ERROR);
                        EventBus.getDefault().post(beGetUpdateInfoResp);
                    }
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Returns the instance built at class load; the null branch only rebuilds it if the field has
     * been cleared.
     */
    public static UpdateService getInstance() {
        if (null == updateService) {
            synchronized (syncKey) {
                updateService = new UpdateService();
            }
        }

        return updateService;
    }

    private UpdateService() {

    }

    /**
     * Must run before getUpdateInfo: it keeps the context for dialogs, creates the progress dialog
     * and registers the three handler name prefixes once; in EventBus's naming scheme the
     * MainThread suffix delivers on the UI thread and Async on a background thread.
     */
    public void init(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this, "onGetUpdateInfoResp");
            EventBus.getDefault().register(this, "onBeginToDownUpdateJarReq");
            EventBus.getDefault().register(this, "onBeginToDownUpdateJarResp");
        }

    }

    /**
     * params appid, sdkAppid ,osType, imei, phone, imsi, mac, factory,
     * model, paysdkVersion, appName, appVersion
     *
     * @param context
     */
    public void getUpdateInfo(Context context) {
        // Builds the request from app identity and device identifiers; osType is always sent as
        // the fixed string "1".
        GetUpdateInfoReq getUpdateInfoReq = new GetUpdateInfoReq();
        getUpdateInfoReq.setAppid(TelephonyUtil.getPaySDkAppId());
        getUpdateInfoReq.setSdkAppid(Constant.appid);
        getUpdateInfoReq.setAppName(TelephonyUtil.getAppName(context));
        getUpdateInfoReq.setAppVersion(TelephonyUtil.getAppVersion(context));
        getUpdateInfoReq.setFactory(TelephonyUtil.getManufacturer());
        getUpdateInfoReq.setImei(TelephonyUtil.getImei(context));
        getUpdateInfoReq.setImsi(TelephonyUtil.getImsi(context));
        getUpdateInfoReq.setMac(TelephonyUtil.getMac(context));
        getUpdateInfoReq.setModel(TelephonyUtil.getTelephonyModel());
        getUpdateInfoReq.setOsType("1");
        getUpdateInfoReq.setPaySdkVersion(TelephonyUtil.getPaySdkVersionCode());
        getUpdateInfoReq.setPhone(TelephonyUtil.getPhoneNum(context));
        //启动进度条
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("正在初始化...");
            progressDialog.setIndeterminate(true);
            // The dialog is configured in every case but shown only when
            // MyPay.isCloseProgressDialog is true.
            if (MyPay.isCloseProgressDialog) {
                progressDialog.show();
            }
        }
        //处理10秒超时的监听
        mHandler.removeMessages(1);
        // The old timer and the flag are cleared before sending, so a reply to this request is not
        // mistaken for one that already timed out.
        isReturn = false;
        // Arms the 10000 ms timeout before the request goes out.
        mHandler.sendEmptyMessageDelayed(1, 10000);
        // The reply is expected back as a GetUpdateInfoResp event, handled by
        // onGetUpdateInfoRespMainThread.
        UpdateHttpLogic.getUpdateInfoEncryptReq(getUpdateInfoReq);
    }

    /**
     * 处理服务器返回的更新信息
     *
     */
    public void onGetUpdateInfoRespMainThread(GetUpdateInfoResp updateDownReturnInfo) {

        // Filled only on the no-newer-version path, from the stored record, to rebuild a download
        // request when the jar file is missing.
        String updateJarUrl = null;
        int paysdkVersion = 0;
        String fileName = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cancels the timeout; if it has already fired, isReturn is true and the whole reply is
        // ignored.
        mHandler.removeMessages(1);

        if (!isReturn) {
            LoggerUtil.d(TAG, "更新信息onGetDownInfoRespMainThread : " + updateDownReturnInfo);
            // Any result other than Constant.RESULT_OK, including null, goes to the else branch,
            // which only posts UpdateSuccessEvent.
            if (updateDownReturnInfo.getResult() != null
                    && updateDownReturnInfo.getResult().equals(Constant.RESULT_OK)) {
                LoggerUtil.d(TAG, "获取更新信息成功！RESULT_OK");
                this.updateDownReturnInfo = updateDownReturnInfo;
                // The server version is compared with the stored record's version, or with 104
                // when no record is stored; for example, a server version of 105 with nothing
                // stored takes the update path, while 104 falls through to the missing-jar check.
                if (updateDownReturnInfo != null
                        && updateDownReturnInfo.getPaySdkVerison() > (getStroeUpdateInfo() != null ? getStroeUpdateInfo()
                        .getVerSionNumber() : 104)) {// 服务器版本大于已加载版本更新
                    // Repeats the version test and also needs a non-empty URL; without a URL the
                    // flow just finishes with UpdateSuccessEvent.
                    if (this.updateDownReturnInfo != null
                            && this.updateDownReturnInfo.getPaySdkVerison() > (getStroeUpdateInfo() != null ? getStroeUpdateInfo()
                            .getVerSionNumber() : 104)
                            && StringUtils.isNotEmpty(this.updateDownReturnInfo.getUrl())) {
                        // A force value of 1 posts the download request at once with no dialog;
                        // null or any other value shows the prompt.
                        if (this.updateDownReturnInfo.getForce() != null && this.updateDownReturnInfo.getForce() == FORCE_UPDATE) {// 强制更新
                            BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
                            beginToDownUpdateJarReq.setUpdateInfo(this.updateDownReturnInfo);
                            EventBus.getDefault().post(beginToDownUpdateJarReq);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("更新提示").setMessage("检测到云娃直播有更新！")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Reuses the dialog from init when present and
                                            // recreates it if onDestroy cleared it; the download
                                            // request is posted either way.
                                            if (progressDialog != null && !progressDialog.isShowing()) {
                                                progressDialog.setMessage("正在下载更新...");
                                                progressDialog.show();
                                            } else if (progressDialog == null) {
                                                progressDialog = new ProgressDialog(context);
                                                progressDialog.setMessage("正在下载更新...");
                                                progressDialog.show();
                                            }
                                            BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
                                            // Reads the field, not the method argument, because
                                            // the listener runs after this method has returned.
                                            beginToDownUpdateJarReq.setUpdateInfo(UpdateService.this.updateDownReturnInfo);
                                            EventBus.getDefault().post(beginToDownUpdateJarReq);
                                        }
                                    });
                            // Only a force value of 0 or null adds a cancel button; any other
                            // value, e.g. 2, leaves just the confirm button, and
                            // setCancelable(false) stops the dialog being dismissed any other way.
                            switch (this.updateDownReturnInfo.getForce() == null ? NO_FORCE_UPDATE : this.updateDownReturnInfo.getForce()) {
                                case NO_FORCE_UPDATE:
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LoggerUtil.d(TAG, "取消下载jar"
                                                    + "FileName:" + Constant.jarFileName
                                                    + "jarOutputPath:"
                                                    + SystemConfigFactory.getInstance()
                                                    .getJarPath());
                                            // Declining skips the download and ends the flow as if
                                            // no update were available.
                                            UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
                                            EventBus.getDefault().post(updateSuccessEvent);
                                        }
                                    });
                                    break;
                                case FORCE_UPDATE:
                                    break;
                                default:
                                    break;
                            }
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }
                    } else {
                        //发送初始化成功布局
                        UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
                        EventBus.getDefault().post(updateSuccessEvent);
                    }
                } else {
                    //版本匹配，无需更新
                    LoggerUtil.d(TAG, "没有版本更新");
                    // No newer version: checks whether the jar named by Constant.jarFileName is
                    // present under the configured jar path.
                    boolean isExitsJar = JarUtils.isJarExitsInSDCardorFileDir(Constant.jarFileName,
                            SystemConfigFactory.getInstance().getJarPath());
                    if (!isExitsJar) {
                        LoggerUtil.d(TAG, "!isExitsJar");
                        // The jar is missing, so the stored record's URL, version name and number
                        // are reused to download it again, with the version name serving as the
                        // file name.
                        LocalStroeUpdateInfo localStroeUpdateInfo = VersionUtil.getStroeUpdateInfo(
                                SystemConfigFactory.getInstance().getUpdateInfoStrorePath(), SystemConfigFactory
                                        .getInstance().getUpdateInfoStroreFileName());
                        if (localStroeUpdateInfo != null) {
                            updateJarUrl = localStroeUpdateInfo.getUpdateUrl();
                            paysdkVersion = localStroeUpdateInfo.getVerSionNumber();
                            fileName = localStroeUpdateInfo.getVerSionName();
                        }
                        // All three values must be usable; for example, a stored version of 0 or
                        // an empty name ends the flow instead of downloading.
                        if (StringUtils.isNotEmpty(updateJarUrl) && StringUtils.isNotEmpty(fileName) && paysdkVersion > 0) {
                            LoggerUtil.d(TAG, "!isExitsJardownLoadJarUrl != null下载jar");
                            BeginToDownUpdateJarReq beginToDownUpdateJarReq = new BeginToDownUpdateJarReq();
                            // A reply built here carrying only the URL, version and file name,
                            // which are the fields the verification step reads.
                            GetUpdateInfoResp getUpdateInfoResp = new GetUpdateInfoResp();
                            getUpdateInfoResp.setUrl(updateJarUrl);
                            getUpdateInfoResp.setPaySdkVerison(paysdkVersion);
                            getUpdateInfoResp.setFileName(fileName);
                            beginToDownUpdateJarReq.setUpdateInfo(getUpdateInfoResp);
                            if (progressDialog != null && !progressDialog.isShowing()) {
                                progressDialog.setMessage("正在下载更新...");
                                progressDialog.show();
                            } else if (progressDialog == null) {
                                progressDialog = new ProgressDialog(context);
                                progressDialog.setMessage("正在下载更新...");
                                progressDialog.show();
                            }
                            EventBus.getDefault().post(beginToDownUpdateJarReq);

                        } else {
                            LoggerUtil.d(TAG, "isExitsJardownLoadJarUrl == null本地初始化");
                            UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
                            EventBus.getDefault().post(updateSuccessEvent);
                        }

                    } else {
                        // Jar already present and no newer version, so the flow ends here.
                        UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
                        EventBus.getDefault().post(updateSuccessEvent);
                        LoggerUtil.d(TAG, "onUpdateRespInfoMainThreadupdateDownInfo==null");
                    }
                }
            } else {
                // Server reported failure; the flow still finishes so the caller is not left
                // waiting.
                LoggerUtil.d(TAG, "获取更新信息失败的情况处理：Result:" + updateDownReturnInfo.getResult()
                        + "Msg:" + updateDownReturnInfo.getMsg());
                UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
                EventBus.getDefault().post(updateSuccessEvent);
            }
        }

    }

    /**
     * Delivered on a background thread because of the Async suffix, since it calls the download
     * directly; the result is expected back as a BeginToDownUpdateJarResp event.
     */
    public void onBeginToDownUpdateJarReqAsync(BeginToDownUpdateJarReq beginToDownUpdateJarReq) {
        LoggerUtil.d(TAG, "开始下载更新BeginToDownUpdateJarReq");
        HttpDownLoadUpdateJar.downloadUpdateApk(beginToDownUpdateJarReq.getUpdateInfo());
    }

    /**
     * Handles both real download results and the network-error result posted by the timeout
     * handler; each listed outcome posts UpdateSuccessEvent, and only DOWNLOAD_SUCCESS with a
     * matching signature changes the recorded version.
     */
    public void onBeginToDownUpdateJarRespMainThread(BeginToDownUpdateJarResp beginToDownUpdateJarResp) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        UpdateSuccessEvent updateSuccessEvent = new UpdateSuccessEvent();
        if (beginToDownUpdateJarResp != null) {
            switch (beginToDownUpdateJarResp.getMsg()) {
                case DOWNLOAD_SUCCESS:
                    LoggerUtil.d(TAG, "BeginToDownUpdateJarRespDOWNLOAD_SUCCESS");

                    if (beginToDownUpdateJarResp != null) {
                        LoggerUtil.d(TAG, "BeginToDownUpdateJarRespDOWNLOAD_SUCCESS"
                                + beginToDownUpdateJarResp.getUpdateInfo().toString());
                        GetUpdateInfoResp getUpdateInfoResp = beginToDownUpdateJarResp.getUpdateInfo();
                        String jarFileName = getUpdateInfoResp.getFileName();
                        // The server-supplied name is joined to the jar directory below, so only a
                        // bare file name is accepted.
                        if (!isPlainFileName(jarFileName)) {
                            LoggerUtil.d(TAG, "DOWNLOAD_SUCCESS_APK文件名无效:" + jarFileName);
                            EventBus.getDefault().post(updateSuccessEvent);
                            break;
                        }
                        File updateJar = new File(SystemConfigFactory.getInstance().getJarPath() + File.separator
                                + jarFileName);
                        // The downloaded file's signatures are concatenated in list order and must
                        // equal the string built the same way from the bundled asset by
                        // UpdateVersionLogic.getLocalSignatrue.
                        List<String> signatureValue = SignatureUtils.getSignaturesFromApkByJava(updateJar);
                        StringBuffer signatureBuffer = new StringBuffer();
                        for (String signature : signatureValue) {
                            signatureBuffer.append(signature);
                        }
                        LoggerUtil.d(TAG, "DOWNLOAD_SUCCESS_APK签名为:" + signatureBuffer.toString());
                        // A null local value fails this check, so the file is then deleted.
                        if (Constant.LOCAL_SIGNATRUE_VALUE != null
                                && Constant.LOCAL_SIGNATRUE_VALUE.equals(signatureBuffer.toString())) {
                            LoggerUtil.d(TAG, "DOWNLOAD_SUCCESS_APK签名验证通过");
                            //保存配置文件
                            LocalStroeUpdateInfo localStroeUpdateInfo = new LocalStroeUpdateInfo();
                            // Persists the URL, file name and version so that
                            // UpdateVersionLogic.init picks up this jar on the next start; a
                            // missing version keeps the current Constant.PAY_SDK_VERSION.
                            localStroeUpdateInfo.setUpdateUrl(getUpdateInfoResp.getUrl());
                            localStroeUpdateInfo.setVerSionName(getUpdateInfoResp.getFileName());
                            localStroeUpdateInfo.setVerSionNumber(getUpdateInfoResp.getPaySdkVerison() == null ? Constant.PAY_SDK_VERSION
                                    : getUpdateInfoResp.getPaySdkVerison());
                            VersionUtil.stroeUpdateInfo(SystemConfigFactory.getInstance()
                                            .getUpdateInfoStroreFileName(),
                                    SystemConfigFactory.getInstance().getUpdateInfoStrorePath(), localStroeUpdateInfo);
                            // Updates the in-memory name and version so that later checks in this
                            // process use the new jar.
                            Constant.jarFileName = getUpdateInfoResp.getFileName();
                            Constant.PAY_SDK_VERSION = getUpdateInfoResp.getPaySdkVerison() == null ? Constant.PAY_SDK_VERSION
                                    : getUpdateInfoResp.getPaySdkVerison();

                            EventBus.getDefault().post(updateSuccessEvent);
                        } else {
                            LoggerUtil.d(TAG, "DOWNLOAD_SUCCESS_APK" + "签名验证不通过");
                            // Deletes the rejected file; the stored record and the constants stay
                            // as they were.
                            if (updateJar != null && updateJar.exists()) {
                                updateJar.delete();
                            }
                            EventBus.getDefault().post(updateSuccessEvent);
                        }
                    }
                    break;
                case DOWNLOAD_FAIL:
                    LoggerUtil.d(TAG, "下载失败DOWNLOAD_FAIL");
                    EventBus.getDefault().post(updateSuccessEvent);
                    break;
                case DOWNLOAD_NETWORK_ERROR:
                    LoggerUtil.d(TAG, "下载失败DOWNLOAD_NETWORK_ERROR");
                    EventBus.getDefault().post(updateSuccessEvent);
                    break;
                case OUT_RECONNECT_TIMES:
                    LoggerUtil.d(TAG, "下载失败OUT_RECONNECT_TIMES");
                    EventBus.getDefault().post(updateSuccessEvent);
                    break;
                case NO_HAS_AVAILABLE_MEMORY:// 手机SD卡内存不足
                    LoggerUtil.d(TAG, "下载失败NO_HAS_AVAILABLE_MEMORY");
                    EventBus.getDefault().post(updateSuccessEvent);
                    break;
                // Any other result value posts no event.
                default:
                    break;
            }
        } else {
            // A null response still ends the flow.
            EventBus.getDefault().post(updateSuccessEvent);
        }
    }

    /**
     * Accepts only a single path component: "pay.jar" passes, while "../pay.jar" and "a/pay.jar"
     * fail because File.getName returns just the last part; "." and ".." are rejected explicitly.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && name.length() > 0 && !".".equals(name) && !"..".equals(name)
                && new File(name).getName().equals(name);
    }

    /**
     * Reads the stored record fresh on each call; callers treat null as no stored update.
     */
    public LocalStroeUpdateInfo getStroeUpdateInfo() {
        return VersionUtil.getStroeUpdateInfo(SystemConfigFactory.getInstance().getUpdateInfoStrorePath(),
                SystemConfigFactory.getInstance().getUpdateInfoStroreFileName());
    }

    /**
     * Drops the context and dialog and unregisters from EventBus; init must be called again before
     * another check.
     */
    public void onDestroy() {
        progressDialog = null;
        context = null;
        EventBus.getDefault().unregister(this);
    }
}
