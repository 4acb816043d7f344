package com.syvorix.lib360net.Data;

/**
 * A camera found by LAN discovery (jsonPareCommonDeviceInfo).
 */
public class STCommonDevInfo extends BaseDevInfo {
    /** Arming state reported by the device. */
    int bLock;

    public int getbLock() {
        return bLock;
    }

    public void setbLock(int bLock) {
        this.bLock = bLock;
    }
}
