package com.sellavio.common;

/**
 * One alarm message of an electricity meter with the readings at that time.
 */
public class ElectricDeviceMsgRecord extends ElectricDeviceState {
    private String msgid;
    private int alarmType;
    private String time;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
