/*
 * Holds one device's run-time status as integer codes (alarm, record, secret, signal, connect
 * modes) together with its DevID string. setRunState copies every field from another instance, and
 * toString prints all of them except newConnectMode.
 */
package com.sellavio.common;

public class RunState {
    int alarm = 0;
    int record = 0;

    public int getNewConnectMode() {
        return newConnectMode;
    }

    public void setNewConnectMode(int newConnectMode) {
        this.newConnectMode = newConnectMode;
    }
    int secret = 0;
    String DevID = "";
    int signal = 0;
    int connectMode = 0;
    /**
     * Has no explicit initializer, so it starts at Java's default of 0. toString leaves it out.
     */
    int newConnectMode;

    @Override
    public String toString() {
        return "RunState{" +
                "DevID='" + DevID + '\'' +
                ", alarm=" + alarm +
                ", record=" + record +
                ", secret=" + secret +
                ", signal=" + signal +
                ", connectMode=" + connectMode +
                '}';
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public int getSecret() {
        return secret;
    }

    public void setSecret(int secret) {
        this.secret = secret;
    }

    /**
     * Copies all seven fields, including newConnectMode. A null rs throws NullPointerException on
     * the first field access.
     */
    public void setRunState(RunState rs) {
        this.alarm = rs.alarm;
        this.record = rs.record;
        this.secret = rs.secret;
        this.DevID = rs.DevID;
        this.signal = rs.signal;
        this.connectMode = rs.connectMode;
        this.newConnectMode = rs.newConnectMode;
    }


    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        DevID = devID;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(int connectMode) {
        this.connectMode = connectMode;
    }
}
