/*
 * Request carrying app and device identity: app id, channel, app version, hardware and subscriber
 * identifiers, IP and MAC address, maker, model, OS type and network type.
 */
package com.fenberix.yykb.bean.log;

import com.fenberix.yykb.bean.BaseReq;

public class AuthReq extends BaseReq {
    private String appId;
    private String channelId;
    private String appVersion;
    /**
     * All eleven fields are strings set one by one. Any field left unset stays null, and nothing
     * here checks format or length.
     */
    private String imei;
    private String imsi;
    private String ip;
    private String mac;
    private String manufacturer;
    private String mobileType;
    private String osType;
    private String networkType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
