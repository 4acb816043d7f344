package com.sellavio.common;

/**
 * A phone (terminal) logged in to the account.
 */
public class TerminalInfo {
    private String id;
    private int type;
    private String imei;
    private String desc;
    private String ip;
    private String add;
    private String time;
    private boolean en;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getEn() {
        return en;
    }

    public void setEn(boolean en) {
        this.en = en;
    }
}
