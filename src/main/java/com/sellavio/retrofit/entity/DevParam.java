package com.sellavio.retrofit.entity;

/** Alarm parameters of a device in the vihiapi (devparam/alarm): alarm interval, recording time and alarm duration, in seconds as text. */
public class DevParam {
    private String devid;
    private String interval;
    private String recTime;
    private String durationTime;

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }
}
