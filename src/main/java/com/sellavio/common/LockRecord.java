/*
 * Carries one lock event as a mutable bean whose fields are set and read one at a time, with no
 * checks on any value.
 */
package com.sellavio.common;

/**
 * One lock record: device, zone (smart id) and its name, card, action, time and owner.
 */
public class LockRecord {
    private String devID;
    private String smartID;
    private String areaName;
    private String idCard;
    private String action;
    /**
     * t is a long and time is a String, and the setters never derive one from the other. A record
     * can therefore hold a t with a null or mismatched time unless the caller sets both.
     */
    private long t;
    private String time;
    private String user;
    /**
     * Every string field, this one included, stays null until its setter is called.
     */
    private String svr;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getSmartID() {
        return smartID;
    }

    public void setSmartID(String smartID) {
        this.smartID = smartID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSvr() {
        return svr;
    }

    public void setSvr(String svr) {
        this.svr = svr;
    }
}
