/*
 * Carries one request record as a mutable bean; every field has a plain getter and setter with no
 * validation.
 */
package com.sellavio.common;

/**
 * A device's police (networked alarm) service request.
 */
public class PoliceServiceInfo {
    /**
     * tid is an int here, so it cannot hold a value above 2147483647.
     */
    private int tid;
    private String devid;
    private String devsn;
    /**
     * type and state are raw ints whose codes are not listed in this class, and any int is
     * accepted.
     */
    private int type;
    private int state;
    private String target;
    /**
     * reqTime is kept as text and never parsed here.
     */
    private String reqTime;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getDevsn() {
        return devsn;
    }

    public void setDevsn(String devsn) {
        this.devsn = devsn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }
}
