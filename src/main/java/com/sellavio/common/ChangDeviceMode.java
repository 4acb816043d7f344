package com.sellavio.common;

/**
 * Parameters of a "change device mode" request: the Wi-Fi the device joins, its security type,
 * whether it becomes a 360 cloud device, and the account it belongs to.
 */
public class ChangDeviceMode extends SvrInfo {
    private String ssid;
    private String wifiPassword;
    private int securitytype;
    private boolean enablewifi;
    private boolean is360;
    private String ofUser;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public int getSecuritytype() {
        return securitytype;
    }

    public void setSecuritytype(int securitytype) {
        this.securitytype = securitytype;
    }

    public boolean isEnablewifi() {
        return enablewifi;
    }

    public void setEnablewifi(boolean enablewifi) {
        this.enablewifi = enablewifi;
    }

    public boolean isIs360() {
        return is360;
    }

    public void setIs360(boolean is360) {
        this.is360 = is360;
    }

    public String getOfUser() {
        return ofUser;
    }

    public void setOfUser(String ofUser) {
        this.ofUser = ofUser;
    }
}
