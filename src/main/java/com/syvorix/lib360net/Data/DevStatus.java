package com.syvorix.lib360net.Data;

/**
 * One entry of the cloud device state list ("DevStatusList").
 */
public class DevStatus {
    private String devId;
    private String devSn;
    /** 1 online, 0 offline. */
    private int onLine;
    /** State bits; bit 28 is the connect mode. */
    private long state;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getDevSn() { return devSn; }
    public void setDevSn(String devSn) { this.devSn = devSn; }
    public int getOnLine() { return onLine; }
    public void setOnLine(int onLine) { this.onLine = onLine; }
    public long getState() { return state; }
    public void setState(long state) { this.state = state; }
}
