package com.sellavio.retrofit.entity;

/** JSON body of the vihiapi device calls (remote control, reboot, rename): device ID, type, and the state or name to set. */
public class DevEntity {
    private String devid;
    private int type;
    private int state;
    private String location;

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
