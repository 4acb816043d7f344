package com.sellavio.common;

/**
 * Parameters of a multi-channel (AX2) device setting request: the control xml, the enable
 * flag and the reply tag, on top of the device link fields.
 */
public class AX2MULSetInfo extends SvrInfo {
    private String control;
    private int enable;
    private String retCode;
    private int devType;

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
