/*
 * Plain holder of three int values with no checks; GlobalArea keeps one behind
 * getAlarmParame/setAlarmParame, and the setter replaces the whole object rather than copying into
 * it.
 */
package com.sellavio.common;

/**
 * Alarm parameters of a device: alarm switch, video length and pre-record length.
 */
public class AlarmParame {
    /**
     * Int flag, 0 until a caller sets it.
     */
    private int enalarm;
    private int videotime;
    private int prevideotime;

    public int getEnalarm() {
        return enalarm;
    }

    public void setEnalarm(int enalarm) {
        this.enalarm = enalarm;
    }

    public int getVideotime() {
        return videotime;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public int getPrevideotime() {
        return prevideotime;
    }

    public void setPrevideotime(int prevideotime) {
        this.prevideotime = prevideotime;
    }
}
