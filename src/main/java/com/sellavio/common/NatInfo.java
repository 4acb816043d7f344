package com.sellavio.common;

/**
 * NAT situation of this phone: WAN/LAN address, NAT type, UPnP, the video TCP port and
 * whether it is mapped. Used to choose how a device stream is reached.
 */
public class NatInfo {
    private String wanIp;
    private String lanIp;
    private int natType;
    private int upnp;
    private int vTcpPort;
    private int tcpPortMap;

    public String getWanIp() {
        return wanIp;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    public String getLanIp() {
        return lanIp;
    }

    public void setLanIp(String lanIp) {
        this.lanIp = lanIp;
    }

    public int getNatType() {
        return natType;
    }

    public void setNatType(int natType) {
        this.natType = natType;
    }

    public int getUpnp() {
        return upnp;
    }

    public void setUpnp(int upnp) {
        this.upnp = upnp;
    }

    public int getvTcpPort() {
        return vTcpPort;
    }

    public void setvTcpPort(int vTcpPort) {
        this.vTcpPort = vTcpPort;
    }

    public int getTcpPortMap() {
        return tcpPortMap;
    }

    public void setTcpPortMap(int tcpPortMap) {
        this.tcpPortMap = tcpPortMap;
    }

    /**
     * Copies every field of src; a null src leaves this instance unchanged.
     */
    public void setNatInfo(NatInfo src) {
        if (src != null) {
            wanIp = src.wanIp;
            lanIp = src.lanIp;
            natType = src.natType;
            upnp = src.upnp;
            vTcpPort = src.vTcpPort;
            tcpPortMap = src.tcpPortMap;
        }
    }

    /**
     * Back to the unknown state: blank addresses and zero ports and types.
     */
    public void clearNatInfo() {
        wanIp = "";
        lanIp = "";
        natType = 0;
        upnp = 0;
        vTcpPort = 0;
        tcpPortMap = 0;
    }
}
