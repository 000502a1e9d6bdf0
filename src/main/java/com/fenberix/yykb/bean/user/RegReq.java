package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * Carries sign-up data on top of BaseReq: phone, password and code, plus client details such as OS
 * type, channel id, IMEI, IMSI, app version, IP, manufacturer and network type. Every field is
 * write-only and unchecked here; the phone and password format rules are in StringUtils, which
 * this class does not call, so callers must validate first.
 */
public class RegReq extends BaseReq {
    private String phone;
    private String password;
    private String code;
    private Integer osType;
    private String channelId;
    private String imei;
    private String imsi;
    private String appVersion;
    private String ip;
    private String manufacturer;
    private String networkType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
