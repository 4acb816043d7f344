/*
 * Pairs a device id with its location text; both are plain strings stored as given and null until
 * set.
 */
package com.sellavio.common;

/**
 * Address (location) text of a device.
 */
public class DevLoction {
    private String devID;
    private String location;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
