package com.sellavio.retrofit.entity;

/** Basic information of a device from vihiapi devparam/basicinfo. */
public class DeviceBasicInfo {
    private String id;
    private String devtype;
    private String appVersion;
    private String hdVersion;
    private String ip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevtype() {
        return devtype;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getHdVersion() {
        return hdVersion;
    }

    public void setHdVersion(String hdVersion) {
        this.hdVersion = hdVersion;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
