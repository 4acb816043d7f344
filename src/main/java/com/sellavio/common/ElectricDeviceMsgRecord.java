package com.sellavio.common;

/**
 * One alarm message of an electricity meter with the readings at that time.
 */
public class ElectricDeviceMsgRecord {
    private String msgid;
    private String smartID;
    private int alarmType;
    private String time;
    private int APhaseCurrent;
    private int BPhaseCurrent;
    private int CPhaseCurrent;
    private int leftCurrent;
    private int APhaseTemperature;
    private int BPhaseTemperature;
    private int CPhaseTemperature;
    private int temperature;
    private String recTime;
    private String dataState;
    private String elcDevname;
    private String usename;
    private String svr;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getSmartID() {
        return smartID;
    }

    public void setSmartID(String smartID) {
        this.smartID = smartID;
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

    public int getAPhaseCurrent() {
        return APhaseCurrent;
    }

    public void setAPhaseCurrent(int APhaseCurrent) {
        this.APhaseCurrent = APhaseCurrent;
    }

    public int getBPhaseCurrent() {
        return BPhaseCurrent;
    }

    public void setBPhaseCurrent(int BPhaseCurrent) {
        this.BPhaseCurrent = BPhaseCurrent;
    }

    public int getCPhaseCurrent() {
        return CPhaseCurrent;
    }

    public void setCPhaseCurrent(int CPhaseCurrent) {
        this.CPhaseCurrent = CPhaseCurrent;
    }

    public int getLeftCurrent() {
        return leftCurrent;
    }

    public void setLeftCurrent(int leftCurrent) {
        this.leftCurrent = leftCurrent;
    }

    public int getAPhaseTemperature() {
        return APhaseTemperature;
    }

    public void setAPhaseTemperature(int APhaseTemperature) {
        this.APhaseTemperature = APhaseTemperature;
    }

    public int getBPhaseTemperature() {
        return BPhaseTemperature;
    }

    public void setBPhaseTemperature(int BPhaseTemperature) {
        this.BPhaseTemperature = BPhaseTemperature;
    }

    public int getCPhaseTemperature() {
        return CPhaseTemperature;
    }

    public void setCPhaseTemperature(int CPhaseTemperature) {
        this.CPhaseTemperature = CPhaseTemperature;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getelcDevname() {
        return elcDevname;
    }

    public void setelcDevname(String elcDevname) {
        this.elcDevname = elcDevname;
    }

    public String getusename() {
        return usename;
    }

    public void setusename(String usename) {
        this.usename = usename;
    }

    public String getSvr() {
        return svr;
    }

    public void setSvr(String svr) {
        this.svr = svr;
    }
}
