package com.sellavio.common;

/**
 * Server address, credentials and device link fields shared by the request parameters.
 * Subclasses add their own fields; setSvrInfo copies these base fields from another instance.
 */
public class SvrInfo {
    String devID;
    String transIP;
    int transport;
    String user;
    String password;
    String localIp;
    int mode;
    int msgPort;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getTransIP() {
        return transIP;
    }

    public void setTransIP(String transIP) {
        this.transIP = transIP;
    }

    public int getTransport() {
        return transport;
    }

    public void setTransport(int transport) {
        this.transport = transport;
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

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMsgPort() {
        return msgPort;
    }

    public void setMsgPort(int msgPort) {
        this.msgPort = msgPort;
    }

    /**
     * Copies the base fields of src; a null src leaves this instance unchanged.
     */
    public void setSvrInfo(SvrInfo src) {
        if (src != null) {
            devID = src.devID;
            transIP = src.transIP;
            transport = src.transport;
            user = src.user;
            password = src.password;
            localIp = src.localIp;
            mode = src.mode;
            msgPort = src.msgPort;
        }
    }
}
