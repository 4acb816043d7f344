/*
 * Holds the addressing data for one device reached over the internet: it adds a transIp/transPort
 * pair, a p2pIp/p2pPort pair, an associated account and a gprsVer number to the fields inherited
 * from BaseDevInfo, with a plain getter and setter for each.
 */
package com.syvorix.lib360net.Data;

public class InternetDevice extends BaseDevInfo {
    String transIp;
    /**
     * Held as a short, so its range is -32768 to 32767; a port above 32767 must be cast in and
     * reads back as a negative number.
     */
    short transPort;
    String p2pIp;
    short p2pPort;
    String associatedAccout;//关联账户

    public int getGprsVer() {
        return gprsVer;
    }

    public void setGprsVer(int gprsVer) {
        this.gprsVer = gprsVer;
    }

    int gprsVer;

    /**
     * Leaves every field of this class at its default: null strings and zero numbers.
     */
    public InternetDevice(){}
    /**
     * Passes thirteen of the arguments to BaseDevInfo in the same order and keeps the other four
     * here; associatedAccout and gprsVer are not set, so they stay null and 0 until their setters
     * run.
     */
    public InternetDevice(String devid, int type, String devsn, String ip, int port, String eth_mac, String location, String sosver, String sappver, int vport, String transIp, short transPort, String p2pIp, short p2pPort, int nch, String tid, int dep) {
        super(devid,  type,  devsn,  ip,  port,  eth_mac,  location,  sosver,  sappver,  vport,  nch,  tid,  dep);
        this.transIp = transIp;
        this.transPort = transPort;
        this.p2pIp = p2pIp;
        this.p2pPort = p2pPort;
    }

    public String getTransIp() {
        return transIp;
    }

    public void setTransIp(String transIp) {
        this.transIp = transIp;
    }

    public short getTransPort() {
        return transPort;
    }

    public void setTransPort(short transPort) {
        this.transPort = transPort;
    }

    public String getP2pIp() {
        return p2pIp;
    }

    public void setP2pIp(String p2pIp) {
        this.p2pIp = p2pIp;
    }

    public short getP2pPort() {
        return p2pPort;
    }

    public void setP2pPort(short p2pPort) {
        this.p2pPort = p2pPort;
    }

    public String getAssociatedAccout() {
        return associatedAccout;
    }

    public void setAssociatedAccout(String associatedAccout) {
        this.associatedAccout = associatedAccout;
    }
}
