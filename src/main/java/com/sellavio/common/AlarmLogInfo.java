/*
 * Plain mutable holder for one log entry: each setter stores its value as given and each getter
 * returns it, with no checks, so unset int fields read 0, time reads 0 and operate reads null.
 */
package com.sellavio.common;

/**
 * One entry of a device alarm/operation log.
 */
public class AlarmLogInfo {
    private int id;
    private int did;
    private int di;
    private int ei;
    private String operate;
    /**
     * Held as a long, so no date parsing or time zone applies here; nothing in this class fixes
     * its unit.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDi() {
        return di;
    }

    public void setDi(int di) {
        this.di = di;
    }

    public int getEi() {
        return ei;
    }

    public void setEi(int ei) {
        this.ei = ei;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
