package com.sellavio.common;

/**
 * Parameters of a login-terminal request (verify, lock, rename, delete): the phone identifier,
 * its description, the verification code, the binding id, the lock switch and the reply tag.
 */
public class TerminalParam extends SvrInfo {
    private String identifier;
    private String dsc;
    private String verifyCode;
    private int bindID;
    private boolean enable;
    private String retCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getBindID() {
        return bindID;
    }

    public void setBindID(int bindID) {
        this.bindID = bindID;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
