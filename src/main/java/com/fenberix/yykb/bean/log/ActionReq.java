/*
 * Request describing one user action and where it came from: app id, channel, app and OS versions,
 * OS type, phone model and maker, the clicked item and its type, and how long the user stayed.
 */
package com.fenberix.yykb.bean.log;

import com.fenberix.yykb.bean.BaseReq;

public class ActionReq extends BaseReq {
    private String appId;
    private String channelId;
    private String appVersion;
    private String osType;
    private String osVersion;
    private String mobileType;
    private String manufacturer;
    /**
     * Click id and click type are free strings, and nothing here checks their values.
     */
    private String clickId;
    private String clickType;
    /**
     * The only numeric field. It is boxed, so it stays null when no stay time is set.
     */
    private Integer stayTime;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public void setStayTime(Integer stayTime) {
        this.stayTime = stayTime;
    }
}
