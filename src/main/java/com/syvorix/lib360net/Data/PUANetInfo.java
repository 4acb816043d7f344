package com.syvorix.lib360net.Data;

/**
 * Public/LAN network info of a device (PUA) and the play mode chosen from it.
 */
public class PUANetInfo {
    private String devID;
    private String shortid;
    private String wanIp;
    private String lanIp;
    private String udpWanIp;
    private String p2pSvr;
    private int udpPort;
    private int tcpPort;
    private int netType;
    private int stunNatType;
    private DevUtil.ConnectMode playMode = DevUtil.ConnectMode.FWD;

    /** Copies every field of src into this node. */
    public void setPUANetInfo(PUANetInfo src) {
        if (src == null) return;
        devID = src.devID;
        shortid = src.shortid;
        wanIp = src.wanIp;
        lanIp = src.lanIp;
        udpWanIp = src.udpWanIp;
        p2pSvr = src.p2pSvr;
        udpPort = src.udpPort;
        tcpPort = src.tcpPort;
        netType = src.netType;
        stunNatType = src.stunNatType;
        playMode = src.playMode;
    }

    public String getDevID() { return devID; }
    public void setDevID(String devID) { this.devID = devID; }
    public String getShortid() { return shortid; }
    public void setShortid(String shortid) { this.shortid = shortid; }
    public String getWanIp() { return wanIp; }
    public void setWanIp(String wanIp) { this.wanIp = wanIp; }
    public String getLanIp() { return lanIp; }
    public void setLanIp(String lanIp) { this.lanIp = lanIp; }
    public String getUdpWanIp() { return udpWanIp; }
    public void setUdpWanIp(String udpWanIp) { this.udpWanIp = udpWanIp; }
    public void setP2pSvr(String p2pSvr) { this.p2pSvr = p2pSvr; }
    public int getUdpPort() { return udpPort; }
    public void setUdpPort(int udpPort) { this.udpPort = udpPort; }
    public int getTcpPort() { return tcpPort; }
    public void setTcpPort(int tcpPort) { this.tcpPort = tcpPort; }
    public int getNetType() { return netType; }
    public void setNetType(int netType) { this.netType = netType; }
    public int getStunNatType() { return stunNatType; }
    public void setStunNatType(int stunNatType) { this.stunNatType = stunNatType; }

    public void setPlayMode(DevUtil.ConnectMode playMode) { this.playMode = playMode; }

    /** Play mode as the stream code: 4 LAN, 2 device TCP, 3 mapped port, 0 forward. */
    public int getPlayMode() {
        return getPlayModeInt();
    }

    /**
     * Stream play mode code. LibAnxinVideo takes the LAN IP for 4 and the WAN IP and TCP port
     * for 2; any other value streams through the forward server (0).
     */
    public int getPlayModeInt() {
        if (playMode == null) return 0;
        switch (playMode) {
            case LANC: return 4;
            case TCPC: return 2;
            case TCPS: return 3;
            default: return 0;
        }
    }
}
