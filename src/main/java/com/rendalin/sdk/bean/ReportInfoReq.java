/*
 * The start-up report's fields, with setters only. HttpLogic serialises the object with Gson,
 * which reads the private fields directly, so the field names become the JSON keys.
 */
package com.rendalin.sdk.bean;

/**
 * 启动上报的设备与应用信息
 */
public class ReportInfoReq {

    private String packageName;
    private String appVersion;
    private String osVersion;
    private String model;
    private String deviceId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
