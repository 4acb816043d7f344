package com.syvorix.lib360net.Data;

/**
 * A device seen by LAN discovery. devType is a DevUtil.DevType ordinal and says which of
 * commonNode (IPC) or d360 (D360 host) is filled. LanDeviceList reads devID and refreshTime
 * directly.
 */
public class DiscoverDeviceNode {
    String devID;
    int devType;
    /** Last time the device answered discovery, "yyyy-MM-dd HH:mm:ss". */
    String refreshTime;
    private STCommonDevInfo commonNode;
    private D360 d360;

    public String getDevID() { return devID; }
    public void setDevID(String devID) { this.devID = devID; }
    public int getDevType() { return devType; }
    public void setDevType(int devType) { this.devType = devType; }
    public String getRefreshTime() { return refreshTime; }
    public void setRefreshTime(String refreshTime) { this.refreshTime = refreshTime; }
    public STCommonDevInfo getCommonNode() { return commonNode; }
    public void setCommonNode(STCommonDevInfo commonNode) { this.commonNode = commonNode; }
    public D360 getD360() { return d360; }
    public void setD360(D360 d360) { this.d360 = d360; }
}
