/*
 * Holds one related account's identifiers and names as four strings, each null until its setter is
 * called.
 */
package com.sellavio.common;

/**
 * An account related to the current one.
 */
public class RelatedUserInfo {
    private String tId;
    private String account;
    private String niName;
    private String realName;

    /**
     * The accessors for tId are gettId and settId, with a lower-case t after get and set, and tId
     * is held as text, not a number.
     */
    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNiName() {
        return niName;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
