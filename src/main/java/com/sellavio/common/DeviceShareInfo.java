/*
 * Plain holder of one share record: four ints, two strings and a long, each stored as given with
 * no checks and no rule linking one field to another.
 */
package com.sellavio.common;

/**
 * One share of a device with another account.
 */
public class DeviceShareInfo {
    private int id;
    private int did;
    private int uid;
    private String devID;
    private String user;
    /**
     * Int code kept as given; nothing here maps it to rights.
     */
    private int permission;
    /**
     * A long, unlike the int ids; no unit is applied here.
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
