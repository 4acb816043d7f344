/*
 * Plain response holder, each value stored as given with no checks, so unset strings read null and
 * type reads 0.
 */
package com.sellavio.common;

/**
 * Device info returned by the cloud: id, name, type, owner and creation date.
 */
public class DeviceInfoResp {
    private String devID;
    private String devName;
    /**
     * Int code, not an enum; no value is rejected.
     */
    private int type;
    private String usr;
    /**
     * Kept as the text received, not parsed into a date.
     */
    private String creationDate;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsr() {
        return usr;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
}
