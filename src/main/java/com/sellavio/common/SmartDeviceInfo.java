package com.sellavio.common;

/**
 * State of one smart accessory as kept in the all-devices list: hub, accessory id,
 * four state words, update time and a delete mark.
 */
public class SmartDeviceInfo {
    private String devID;
    private String id;
    private long st0;
    private long st1;
    private long st2;
    private long st3;
    private long updateTime;
    private boolean delete;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSt0() {
        return st0;
    }

    public void setSt0(long st0) {
        this.st0 = st0;
    }

    public long getSt1() {
        return st1;
    }

    public void setSt1(long st1) {
        this.st1 = st1;
    }

    public long getSt2() {
        return st2;
    }

    public void setSt2(long st2) {
        this.st2 = st2;
    }

    public long getSt3() {
        return st3;
    }

    public void setSt3(long st3) {
        this.st3 = st3;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * Copies every field of src into this instance.
     *
     * @return false when src is null
     */
    public boolean setInstance(SmartDeviceInfo src) {
        if (src == null) {
            return false;
        }
        devID = src.devID;
        id = src.id;
        st0 = src.st0;
        st1 = src.st1;
        st2 = src.st2;
        st3 = src.st3;
        updateTime = src.updateTime;
        delete = src.delete;
        return true;
    }
}
