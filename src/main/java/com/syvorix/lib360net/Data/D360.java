package com.syvorix.lib360net.Data;

/**
 * A D360 host found by LAN discovery (jsonPare360DeviceInfo).
 */
public class D360 extends STCommonDevInfo {
    String setid;

    public String getSetid() {
        return setid;
    }

    public void setSetid(String setid) {
        this.setid = setid;
    }
}
