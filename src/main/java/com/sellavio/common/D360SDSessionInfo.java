/*
 * Session control values on top of the SvrInfo link fields; GlobalArea holds one behind
 * getD360SDSessionInfoControl/setD360SDSessionInfoControl, and the setter swaps the reference.
 */
package com.sellavio.common;

/**
 * Parameters of an SD-card playback session control: play time, speed and stop flag.
 */
public class D360SDSessionInfo extends SvrInfo {
    /**
     * Kept as text, not parsed into a time.
     */
    private String playTime;
    private int speed;
    /**
     * Int flag, 0 until set; speed and nchn are likewise bare ints with no range check.
     */
    private int stop;
    private int nchn;

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getNchn() {
        return nchn;
    }

    public void setNchn(int nchn) {
        this.nchn = nchn;
    }
}
