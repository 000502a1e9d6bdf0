/*
 * Fills a RegReq from DeviceInfo for the launch screen and submits it to the activity's request
 * queue.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.bean.user.RegReq;
import com.fenberix.yykb.utils.DeviceInfo;

class LaunchRegisterRunnable implements Runnable {
    final LaunchActivity activity;

    LaunchRegisterRunnable(LaunchActivity p1) {
        super();
        this.activity = p1;
    }

    /**
     * Unlike the guide version, there is no network check and no loggingIn flag.
     */
    @Override
    public void run() {
        RegReq req = new RegReq();
        req.setOsType(DeviceInfo.getPlatformIdInt());
        req.setNetworkType(DeviceInfo.getNetworkType(this.activity.getContext()));
        req.setChannelId(DeviceInfo.getChannelId(this.activity.getContext()));
        req.setImsi(DeviceInfo.getSubscriberId2(this.activity.getContext()));
        req.setImei(DeviceInfo.getImei(this.activity.getContext()));
        req.setAppVersion(DeviceInfo.getAppVersionName(this.activity.getContext()));
        String ip = "";
        // On IP failure the failure screen is posted and nothing is submitted.
        try {
            ip = DeviceInfo.getPublicIp();
            req.setIp(ip);        
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new LaunchRegisterFailRunnable(this));
            return;
        }
        // Manufacturer is set only after the IP lookup succeeds, just before the request is
        // queued.
        req.setManufacturer(DeviceInfo.getManufacturer());
        // Code 1000 is the same task code GuideRegisterRunnable uses for its registration request.
        this.activity.requestManager.submit(1000, req);
    }
}
