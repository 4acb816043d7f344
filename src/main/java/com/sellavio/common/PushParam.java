package com.sellavio.common;

/**
 * Push switch of one device (or one lock card) for the account: device serial, this phone's key and
 * the state.
 */
public class PushParam extends SvrInfo {
    private String devSN;
    private String keyID;
    private boolean state;

    public String getDevSN() {
        return devSN;
    }

    public void setDevSN(String devSN) {
        this.devSN = devSN;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
