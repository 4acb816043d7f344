/*
 * Plain mutable holder with a getter and setter for each field and no logic of its own, so every
 * value except the read flag starts as null or zero until a setter fills it.
 */
package com.sellavio.lib360.push;

/**
 * One alarm message of a device as listed and stored in the alarmInfo table: device, alarm
 * time and type, area, channel, picture, read flag, tid and time stamp, and the account it
 * belongs to.
 */
public class DeveceInfo {
    private String DevID;
    private String devPassword;
    private String devName;
    private String devLocation;
    private String userName;
    private String serverAddress;
    private String alarmTime;
    private String alarmType;
    private String Channel;
    private String alarmAreaName;
    private String downPicName;
    /**
     * The read flag is kept as text, not a boolean, and starts as "false", so an entry nobody
     * marks reads as not yet read.
     */
    private String newsIsRead = "false";
    /**
     * Tid and TimeStamp start at 0 until set; 0 is also what
     * GetuiApplication.getMAXTidFromDatebaseservice returns when no tid is stored.
     */
    private long Tid;
    private long TimeStamp;
    /**
     * The only int field, 0 until set; its setter checks no range.
     */
    private int msgType;

    public String getDevID() {
        return DevID;
    }

    /**
     * Every setter here stores its argument as given, null included, with no check, so callers
     * must pass the values they want kept.
     */
    public void setDevID(String DevID) {
        this.DevID = DevID;
    }

    public String getdevPassword() {
        return devPassword;
    }

    public void setdevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    public String getdevName() {
        return devName;
    }

    public void setdevName(String devName) {
        this.devName = devName;
    }

    public String getdevLocation() {
        return devLocation;
    }

    public void setdevLocation(String devLocation) {
        this.devLocation = devLocation;
    }

    public String getuserName() {
        return userName;
    }

    public void setuserName(String userName) {
        this.userName = userName;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getalarmTime() {
        return alarmTime;
    }

    public void setalarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getalarmType() {
        return alarmType;
    }

    public void setalarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }

    public String getalarmAreaName() {
        return alarmAreaName;
    }

    public void setalarmAreaName(String alarmAreaName) {
        this.alarmAreaName = alarmAreaName;
    }

    public String getdownPicName() {
        return downPicName;
    }

    public void setdownPicName(String downPicName) {
        this.downPicName = downPicName;
    }

    public String getnewsIsRead() {
        return newsIsRead;
    }

    /**
     * Any string replaces the flag, including null or a value other than "false", so the default
     * above holds only until this is called.
     */
    public void setnewsIsRead(String newsIsRead) {
        this.newsIsRead = newsIsRead;
    }

    public long getTid() {
        return Tid;
    }

    public void setTid(long Tid) {
        this.Tid = Tid;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(long TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
