/*
 * Plain data record holding the identity, address, software and channel fields of a device, with a
 * getter and a setter for each. The full constructor fills the basic fields in one call; time
 * zone, access permission, extra channel count, online state and the two channel-location lists
 * are set afterwards through setters.
 */
package com.syvorix.lib360net.Data;

import java.util.List;

/**
 * Fields shared by every device record (LAN discovery, D360 hosts and cloud devices).
 */
public class BaseDevInfo {
    /**
     * Fields are package-private, so other classes in this package can use them without the
     * accessors.
     */
    String devid;
    int type;
    String devsn;
    String ip;
    int port;
    String eth_mac;
    String location;
    String sosver;
    String sappver;
    int vport;
    int nch;
    String devTid;
    /** 1 online, 0 offline. */
    int online = 0;
    /** Share permission of the account on this device ("R" in the cloud list). */
    int devPerision;
    int devTimeZones;
    int devAccessPermission;
    int exNch;
    /**
     * The lists are stored and returned as the same objects, so a caller that changes a returned
     * list changes this record.
     */
    List<String> innerChLocationList;
    List<String> externChLocationList;

    /**
     * Leaves every field at its Java default: null for strings and lists, 0 for numbers, so online
     * is 0 (offline).
     */
    public BaseDevInfo() {
    }

    /**
     * dep is the account's permission on the device, as in the cloud list.
     */
    public BaseDevInfo(String devid, int type, String devsn, String ip, int port, String eth_mac, String location,
                       String sosver, String sappver, int vport, int nch, String tid, int dep) {
        // Copies the arguments in order; online stays 0 until setOnline is called, and the fields
        // not passed keep their defaults.
        this.devid = devid;
        this.type = type;
        this.devsn = devsn;
        this.ip = ip;
        this.port = port;
        this.eth_mac = eth_mac;
        this.location = location;
        this.sosver = sosver;
        this.sappver = sappver;
        this.vport = vport;
        this.nch = nch;
        // The tid argument is kept as devTid.
        this.devTid = tid;
        // dep is kept as devPerision and read back through getDevPerision.
        this.devPerision = dep;
    }

    public String getDevid() { return devid; }
    public void setDevid(String devid) { this.devid = devid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDevsn() { return devsn; }
    public void setDevsn(String devsn) { this.devsn = devsn; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getEth_mac() { return eth_mac; }
    public void setEth_mac(String eth_mac) { this.eth_mac = eth_mac; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getSosver() { return sosver; }
    public void setSosver(String sosver) { this.sosver = sosver; }
    public String getSappver() { return sappver; }
    public void setSappver(String sappver) { this.sappver = sappver; }
    public int getVport() { return vport; }
    public void setVport(int vport) { this.vport = vport; }
    public int getNch() { return nch; }
    public void setNch(int nch) { this.nch = nch; }
    public String getDevTid() { return devTid; }
    public void setDevTid(String devTid) { this.devTid = devTid; }
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    public int getDevPerision() { return devPerision; }
    public void setDevPerision(int devPerision) { this.devPerision = devPerision; }
    public int getDevTimeZones() { return devTimeZones; }
    public void setDevTimeZones(int devTimeZones) { this.devTimeZones = devTimeZones; }
    public int getDevAccessPermission() { return devAccessPermission; }
    public void setDevAccessPermission(int devAccessPermission) { this.devAccessPermission = devAccessPermission; }
    public int getExNch() { return exNch; }
    public void setExNch(int exNch) { this.exNch = exNch; }
    public List<String> getInnerChLocationList() { return innerChLocationList; }
    public void setInnerChLocationList(List<String> innerChLocationList) { this.innerChLocationList = innerChLocationList; }
    public List<String> getExternChLocationList() { return externChLocationList; }
    public void setExternChLocationList(List<String> externChLocationList) { this.externChLocationList = externChLocationList; }
}
