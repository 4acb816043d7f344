/*
 * Holds one set of thresholds keyed by smartID in sixteen int fields. For both alarm and pre-alarm
 * there are currents for A, B, C and Left, plus temperatures overall and for A, B and C. Getters
 * and setters copy values in and out with no unit conversion or range check.
 */
package com.sellavio.common;

/**
 * Alarm and pre-alarm thresholds of an electricity meter (currents and temperatures).
 */
public class PreAlarm_AlarmThreshold {
    /**
     * smartID is the only string field and starts as null, and nothing here requires it to be set
     * before the thresholds.
     */
    private String smartID;
    /**
     * The alarm currents for A, B, C and Left are independent ints, and setting one never changes
     * another.
     */
    private int alarmCurrentA;
    private int alarmCurrentB;
    private int alarmCurrentC;
    private int alarmCurrentLeft;
    /**
     * alarmTemp sits beside the per-phase alarmTempA to alarmTempC fields, and the class never
     * derives it from them or them from it.
     */
    private int alarmTemp;
    private int alarmTempA;
    private int alarmTempB;
    private int alarmTempC;
    /**
     * Pre-alarm values are never compared with the matching alarm values, so a pre-alarm threshold
     * higher than its alarm threshold is stored as given.
     */
    private int preAlarmCurrentA;
    private int preAlarmCurrentB;
    private int preAlarmCurrentC;
    private int preAlarmCurrentLeft;
    /**
     * Like alarmTemp, preAlarmTemp is set independently of preAlarmTempA to preAlarmTempC.
     */
    private int preAlarmTemp;
    private int preAlarmTempA;
    private int preAlarmTempB;
    private int preAlarmTempC;

    public String getSmartID() {
        return smartID;
    }

    public void setSmartID(String smartID) {
        this.smartID = smartID;
    }

    public int getAlarmCurrentA() {
        return alarmCurrentA;
    }

    /**
     * Any int is accepted here, zero and negatives included, and a fresh instance reads 0 for
     * every threshold.
     */
    public void setAlarmCurrentA(int alarmCurrentA) {
        this.alarmCurrentA = alarmCurrentA;
    }

    public int getAlarmCurrentB() {
        return alarmCurrentB;
    }

    public void setAlarmCurrentB(int alarmCurrentB) {
        this.alarmCurrentB = alarmCurrentB;
    }

    public int getAlarmCurrentC() {
        return alarmCurrentC;
    }

    public void setAlarmCurrentC(int alarmCurrentC) {
        this.alarmCurrentC = alarmCurrentC;
    }

    public int getAlarmCurrentLeft() {
        return alarmCurrentLeft;
    }

    public void setAlarmCurrentLeft(int alarmCurrentLeft) {
        this.alarmCurrentLeft = alarmCurrentLeft;
    }

    public int getAlarmTemp() {
        return alarmTemp;
    }

    public void setAlarmTemp(int alarmTemp) {
        this.alarmTemp = alarmTemp;
    }

    public int getAlarmTempA() {
        return alarmTempA;
    }

    public void setAlarmTempA(int alarmTempA) {
        this.alarmTempA = alarmTempA;
    }

    public int getAlarmTempB() {
        return alarmTempB;
    }

    public void setAlarmTempB(int alarmTempB) {
        this.alarmTempB = alarmTempB;
    }

    public int getAlarmTempC() {
        return alarmTempC;
    }

    public void setAlarmTempC(int alarmTempC) {
        this.alarmTempC = alarmTempC;
    }

    public int getPreAlarmCurrentA() {
        return preAlarmCurrentA;
    }

    public void setPreAlarmCurrentA(int preAlarmCurrentA) {
        this.preAlarmCurrentA = preAlarmCurrentA;
    }

    public int getPreAlarmCurrentB() {
        return preAlarmCurrentB;
    }

    public void setPreAlarmCurrentB(int preAlarmCurrentB) {
        this.preAlarmCurrentB = preAlarmCurrentB;
    }

    public int getPreAlarmCurrentC() {
        return preAlarmCurrentC;
    }

    public void setPreAlarmCurrentC(int preAlarmCurrentC) {
        this.preAlarmCurrentC = preAlarmCurrentC;
    }

    public int getPreAlarmCurrentLeft() {
        return preAlarmCurrentLeft;
    }

    public void setPreAlarmCurrentLeft(int preAlarmCurrentLeft) {
        this.preAlarmCurrentLeft = preAlarmCurrentLeft;
    }

    public int getPreAlarmTemp() {
        return preAlarmTemp;
    }

    public void setPreAlarmTemp(int preAlarmTemp) {
        this.preAlarmTemp = preAlarmTemp;
    }

    public int getPreAlarmTempA() {
        return preAlarmTempA;
    }

    public void setPreAlarmTempA(int preAlarmTempA) {
        this.preAlarmTempA = preAlarmTempA;
    }

    public int getPreAlarmTempB() {
        return preAlarmTempB;
    }

    public void setPreAlarmTempB(int preAlarmTempB) {
        this.preAlarmTempB = preAlarmTempB;
    }

    public int getPreAlarmTempC() {
        return preAlarmTempC;
    }

    public void setPreAlarmTempC(int preAlarmTempC) {
        this.preAlarmTempC = preAlarmTempC;
    }
}
