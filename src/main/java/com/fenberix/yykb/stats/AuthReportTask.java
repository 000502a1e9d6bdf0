/*
 * Builds one device authorisation report from device details and the stored user id. It submits
 * the report to StatsReporter's queue as op code 2, which StatsReporter.process routes to
 * LogHandler.reportAuth. It runs on StatsReporter's single-thread executor through
 * reportDeviceInfo.
 */
package com.fenberix.yykb.stats;

import com.fenberix.yykb.bean.log.AuthReq;
import com.fenberix.yykb.utils.DeviceInfo;

/**
 * 授权上报任务
 */
class AuthReportTask implements Runnable {

    final StatsReporter reporter;

    AuthReportTask(StatsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        AuthReq authReq = new AuthReq();
        authReq.setAppId(DeviceInfo.getAppId());
        authReq.setChannelId(DeviceInfo.getChannelId(reporter.context));
        authReq.setAppVersion(DeviceInfo.getAppVersionName(reporter.context));
        authReq.setImei(DeviceInfo.getImei(reporter.context));
        authReq.setImsi(DeviceInfo.getSubscriberId2(reporter.context));
        // A failure fetching the public IP is only printed; the report is still submitted with no
        // IP set.
        try {
            authReq.setIp(DeviceInfo.getPublicIp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        authReq.setMac(DeviceInfo.getMacAddress(reporter.context));
        authReq.setManufacturer(DeviceInfo.getManufacturer());
        authReq.setMobileType(DeviceInfo.getModel());
        authReq.setOsType(DeviceInfo.getPlatformId());
        authReq.setNetworkType(DeviceInfo.getNetworkType(reporter.context));
        authReq.setUserId(reporter.userStore.getUserId());
        // 2: 授权日志
        reporter.reporter.submit(2, authReq);
    }

}
