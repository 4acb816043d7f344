/*
 * Mutable holder of one meter reading whose setters store values as given with no checks;
 * ElectricDeviceMsgRecord extends it with a message id, alarm type and time, and GlobalArea both
 * saves such records and keeps one instance behind getElectricDeviceState/setElectricDeviceState,
 * where the setter replaces the reference.
 */
package com.sellavio.common;

/**
 * Readings of an electricity meter: currents and temperatures per phase, leakage current,
 * signal, with the record time and owner.
 */
public class ElectricDeviceState {
    /**
     * GlobalArea.saveElctricDeviceRecord skips a record whose smart id is null, so this must be
     * set before a record is saved.
     */
    private String smartID;
    /**
     * Currents, temperatures and signal are bare ints with no unit or scaling applied here; they
     * read back exactly as set, 0 until then.
     */
    private int APhaseCurrent;
    private int BPhaseCurrent;
    private int CPhaseCurrent;
    private int leftCurrent;
    private int APhaseTemperature;
    private int BPhaseTemperature;
    private int CPhaseTemperature;
    private int temperature;
    private int electricSignal;
    /**
     * recTime and dataState stay as the text received; nothing parses or validates them.
     */
    private String recTime;
    private String dataState;
    private String elcDevname;
    /**
     * Whatever is set here and in svr is replaced by GetuiApplication.UserName and ServerAddress
     * when the record goes through GlobalArea.saveElctricDeviceRecord, so a saved row carries the
     * current account.
     */
    private String usename;
    private String svr;

    public String getSmartID() {
        return smartID;
    }

    public void setSmartID(String smartID) {
        this.smartID = smartID;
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

    public int getElectricSignal() {
        return electricSignal;
    }

    public void setElectricSignal(int electricSignal) {
        this.electricSignal = electricSignal;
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
