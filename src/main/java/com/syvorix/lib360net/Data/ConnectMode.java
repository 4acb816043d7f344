package com.syvorix.lib360net.Data;

/**
 * A connection already used for a device: its address and the play mode it was opened with.
 * DevConnectMode keeps these.
 */
public class ConnectMode {
    private String devID;
    private String ip;
    private int port;
    private int mode;

    public String getDevID() { return devID; }
    public void setDevID(String devID) { this.devID = devID; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
