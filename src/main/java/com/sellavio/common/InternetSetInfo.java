/*
 * Holds a device's connection settings as a mutable bean with no behaviour beyond paired getters
 * and setters, so callers fill it field by field and read it back later. A new instance starts
 * with null strings, zero numbers and currentSdFile false. No setter validates, trims or converts
 * its argument, and nothing keeps related fields consistent.
 */
package com.sellavio.common;

/**
 * Connection settings of one device as stored in the LanDeviceListInfo table and used to open
 * its video: forward (transfer) host/port, LAN address, P2P address, stream type, channel,
 * credentials and connect mode, plus the SD-card playback position when a recording is played.
 */
public class InternetSetInfo {
    private String devID;
    private String devName;
    /**
     * chn is a plain int with no bound, so a channel number is stored exactly as given, negatives
     * included.
     */
    private int chn;
    /**
     * Three address pairs follow: forward, LAN and P2P. Each host and port is set on its own, so a
     * caller can change a host and leave the old port in place.
     */
    private String fwdHost;
    /**
     * Ports are int and not limited to 0–65535, so an out-of-range value such as 70000 is kept
     * unchanged here.
     */
    private int fwdPort;
    private String localIP;
    private int localPort;
    private String p2pIp;
    private int p2pPort;
    /**
     * streamType and mode are raw ints, and the codes they accept are not defined in this class.
     */
    private int streamType;
    private String user;
    private String password;
    private int mode;
    private String securityUser;
    /**
     * currentSdFile, currentPlayTime and currentSpeed are independent fields. Setting the flag to
     * false does not clear the play time or the speed, so old playback values stay until they are
     * overwritten.
     */
    private boolean currentSdFile;
    private String currentPlayTime;
    private int currentSpeed;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public String getFwdHost() {
        return fwdHost;
    }

    public void setFwdHost(String fwdHost) {
        this.fwdHost = fwdHost;
    }

    public int getFwdPort() {
        return fwdPort;
    }

    public void setFwdPort(int fwdPort) {
        this.fwdPort = fwdPort;
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getP2pIp() {
        return p2pIp;
    }

    public void setP2pIp(String p2pIp) {
        this.p2pIp = p2pIp;
    }

    public int getP2pPort() {
        return p2pPort;
    }

    public void setP2pPort(int p2pPort) {
        this.p2pPort = p2pPort;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getSecurityUser() {
        return securityUser;
    }

    public void setSecurityUser(String securityUser) {
        this.securityUser = securityUser;
    }

    public boolean isCurrentSdFile() {
        return currentSdFile;
    }

    public void setCurrentSdFile(boolean currentSdFile) {
        this.currentSdFile = currentSdFile;
    }

    public String getCurrentPlayTime() {
        return currentPlayTime;
    }

    public void setCurrentPlayTime(String currentPlayTime) {
        this.currentPlayTime = currentPlayTime;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }
}
