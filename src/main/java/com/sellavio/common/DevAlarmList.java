package com.sellavio.common;

/**
 * Parameters of an alarm (or lock record) list query: phone id, start time and the last tid seen.
 */
public class DevAlarmList extends SvrInfo {
    private String phoneID;
    private String startTime;
    private long tid;

    public String getPhoneID() {
        return phoneID;
    }

    public void setPhoneID(String phoneID) {
        this.phoneID = phoneID;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    /**
     * Copies every field of src; a null src leaves this instance unchanged.
     */
    public void setDevAlarmList(DevAlarmList src) {
        if (src != null) {
            setSvrInfo(src);
            phoneID = src.phoneID;
            startTime = src.startTime;
            tid = src.tid;
        }
    }
}
