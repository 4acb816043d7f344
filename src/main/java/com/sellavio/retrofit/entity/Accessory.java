package com.sellavio.retrofit.entity;

/** JSON body of the vihiapi accessory calls (add/bind, update, enable, delete): the host device, the accessory and its settings. */
public class Accessory {
    private String devid;
    private String newDevid;
    private String accId;
    private String devType;
    private String account;
    private String name;
    private String newName;
    private int type;
    private int zonetype;
    private int delay;
    private int ptzset;
    private int chnID;
    private int action;
    private boolean enable;

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getNewDevid() {
        return newDevid;
    }

    public void setNewDevid(String newDevid) {
        this.newDevid = newDevid;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getZonetype() {
        return zonetype;
    }

    public void setZonetype(int zonetype) {
        this.zonetype = zonetype;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getPtzset() {
        return ptzset;
    }

    public void setPtzset(int ptzset) {
        this.ptzset = ptzset;
    }

    public int getChnID() {
        return chnID;
    }

    public void setChnID(int chnID) {
        this.chnID = chnID;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
