package com.sellavio.common;

/**
 * Account information: name, nickname, bound phone and its zone, WeChat, and whether
 * the terminal lock (check device) is on.
 */
public class User360Info {
    private String account;
    private String niname;
    private String bindTel;
    private int zone;
    private String wechat;
    private char ckdev;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNiname() {
        return niname;
    }

    public void setNiname(String niname) {
        this.niname = niname;
    }

    public String getBindTel() {
        return bindTel;
    }

    public void setBindTel(String bindTel) {
        this.bindTel = bindTel;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public char getCkdev() {
        return ckdev;
    }

    public void setCkdev(char ckdev) {
        this.ckdev = ckdev;
    }
}
