/*
 * Carries one alarm from GlobalArea.saveDevAlarmInfo to the SDK caller: that method copies device
 * id, type, area, channel, time and tid out of the saved DeveceInfo and hands the object to
 * LibAnxinVideo.notifyAlarmInfo, only when a notify interface is set.
 */
package com.sellavio.common;

/**
 * A new alarm pushed to the app: device, type, area, channel, time and its tid.
 */
public class AlarmMsg {
    private String devID;
    private String alarmType;
    private String areaName;
    private String channel;
    /**
     * Kept as the text the alarm record gives, not parsed into a time value.
     */
    private String alarmTime;
    /**
     * The same tid that GlobalArea.saveDevAlarmInfo compares to raise its highest-tid mark.
     */
    private long tid;

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
