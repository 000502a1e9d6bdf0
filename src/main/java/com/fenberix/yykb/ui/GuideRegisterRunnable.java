/*
 * Registers the device from the guide screen. With a network it fills a RegReq from DeviceInfo,
 * including a public IP lookup, and submits it to the activity's request queue under code 1000.
 * Failures are handled by posting a runnable to the UI thread that shows an error, opens login and
 * closes the guide.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.NetworkUtils;

class GuideRegisterRunnable implements Runnable {
    final GuideActivity activity;

    GuideRegisterRunnable(GuideActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void run() {
        if (NetworkUtils.isNetworkAvailable(this.activity.getContext())) {
            // Set before the request is built; this runnable never clears it, including on the IP
            // failure path.
            this.activity.loggingIn.set(true);
            RegReq req = new RegReq();
            req.setOsType(DeviceInfo.getPlatformIdInt());
            String netType = DeviceInfo.getNetworkType(this.activity.getContext());
            req.setNetworkType(netType);
            req.setChannelId(DeviceInfo.getChannelId(this.activity.getContext()));
            req.setImsi(DeviceInfo.getSubscriberId2(this.activity.getContext()));
            req.setImei(DeviceInfo.getImei(this.activity.getContext()));
            req.setAppVersion(DeviceInfo.getAppVersionName(this.activity.getContext()));
            String ip = "";
            // If the public IP lookup fails, the error screen is posted to the UI thread and
            // nothing is submitted.
            try {
                ip = DeviceInfo.getPublicIp();
                req.setIp(ip);
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.runOnUiThread(new RegisterExceptionRunnable(this));
                return;
            }
            req.setManufacturer(DeviceInfo.getManufacturer());
            this.activity.requestManager.submit(1000, req);
        } else {
            // No network: loggingIn is left untouched and nothing is submitted.
            this.activity.runOnUiThread(new RegisterNoNetworkRunnable(this));
        }
    }
}
