package com.sellavio.common;

/**
 * One queued smart-home request: the accessory, the action or control xml, the instruct
 * (device id + request name) that selects the call, the reply tag and the four state words.
 */
public class SmartHomeControl extends SvrInfo {
    private long devType;
    private String samrtDetectorID;
    private String action;
    private String controlXml;
    private String instruct;
    private String retCode;
    private long st0;
    private long st1;
    private long st2;
    private long st3;

    public long getDevType() {
        return devType;
    }

    public void setDevType(long devType) {
        this.devType = devType;
    }

    public String getSamrtDetectorID() {
        return samrtDetectorID;
    }

    public void setSamrtDetectorID(String samrtDetectorID) {
        this.samrtDetectorID = samrtDetectorID;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getControlXml() {
        return controlXml;
    }

    public void setControlXml(String controlXml) {
        this.controlXml = controlXml;
    }

    public String getInstruct() {
        return instruct;
    }

    public void setInstruct(String instruct) {
        this.instruct = instruct;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public long getSt0() {
        return st0;
    }

    public void setSt0(long st0) {
        this.st0 = st0;
    }

    public long getSt1() {
        return st1;
    }

    public void setSt1(long st1) {
        this.st1 = st1;
    }

    public long getSt2() {
        return st2;
    }

    public void setSt2(long st2) {
        this.st2 = st2;
    }

    public long getSt3() {
        return st3;
    }

    public void setSt3(long st3) {
        this.st3 = st3;
    }

    /**
     * Copies every field of src; a null src leaves this instance unchanged.
     */
    public void setSmartHomeControl(SmartHomeControl src) {
        if (src != null) {
            setSvrInfo(src);
            devType = src.devType;
            samrtDetectorID = src.samrtDetectorID;
            action = src.action;
            controlXml = src.controlXml;
            instruct = src.instruct;
            retCode = src.retCode;
            st0 = src.st0;
            st1 = src.st1;
            st2 = src.st2;
            st3 = src.st3;
        }
    }
}
