package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.utils.DeviceInfo;

/**
 * Builds a registration request from the password screen's auth code, phone and new password plus
 * device details, then submits it to the request manager under id 1000.
 */
class RegisterTask implements Runnable {
    final PasswordActivity activity;

    RegisterTask(PasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are posted through runOnUiThread, so this is meant to run off the main thread.
     */
    @Override
    public void run() {
        RegReq regReq = new RegReq();
        regReq.setCode(activity.authCode);
        regReq.setPhone(activity.phone);
        regReq.setPassword(activity.newPassword);

        regReq.setOsType(DeviceInfo.getPlatformIdInt());
        regReq.setChannelId(DeviceInfo.getChannelId(activity.getContext()));
        regReq.setImei(DeviceInfo.getImei(activity.getContext()));
        regReq.setImsi(DeviceInfo.getSubscriberId2(activity.getContext()));
        regReq.setAppVersion(DeviceInfo.getAppVersionName(activity.getContext()));
        try {
            // The public IP lookup may throw. If it does, the request is dropped and the error is
            // posted to the UI thread.
            regReq.setIp(DeviceInfo.getPublicIp());
        } catch (Exception e) {
            e.printStackTrace();
            // If the public IP lookup fails, the error is shown and nothing is sent.
            activity.runOnUiThread(new NetworkErrorTask(this));
            return;
        }
        regReq.setManufacturer(DeviceInfo.getManufacturer());
        regReq.setNetworkType(DeviceInfo.getNetworkType(activity.getContext()));
        // The result comes back through the activity's request manager, not from this method.
        activity.requestManager.submit(1000, regReq);
    }
}
