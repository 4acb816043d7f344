/*
 * Mutable holder grouping a device's identity and version strings, its alarm and recording values,
 * and the eth- and wf-prefixed network fields. Every member is a plain getter or setter that
 * stores or returns its field unchanged, with no validation, range check or null check. Filling it
 * depends only on calling the setters; no call order is required.
 */
package com.taldaza.sdkData;

/**
 * Basic settings of a device from its configuration XML, plus the account and server it was
 * read for.
 */
public class SDKDeviceBasicInfo {
	private String devID;
	private String devName;
	private String devType;
	private String devAppVersion;
	private String devROMVersion;
	/**
	 * ledState is the only boxed numeric field, so it alone can report null for a value that was
	 * never set. Callers that unbox it to int must check for null first.
	 */
	private Integer ledState;
	private String updateTicker;
	/**
	 * The int fields default to 0 when no setter has run, which cannot be told apart from a stored
	 * 0.
	 */
	private int alarmEnable;
	private int preRecTime;
	private int recTime;
	private int alarmTerval;
	private int alarmContinuedTime;
	private int ethType;
	/**
	 * The String fields here stay null until set.
	 */
	private String ethIP;
	private String ethMask;
	private String ethMac;
	private int wfEnable;
	private String wfSSID;
	/**
	 * wfPassw can be stored through its setter, but the class has no getter for it, so code
	 * outside the class cannot read it back.
	 */
	private String wfPassw;
	private int wfSecurity;
	private int wfHex;
	/**
	 * user and svrIP are kept alongside devID, so two instances with the same devID can still
	 * differ by the account or server they belong to.
	 */
	private String user;
	private String svrIP;

	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public String getDevName() { return devName; }
	public void setDevName(String devName) { this.devName = devName; }
	public String getDevType() { return devType; }
	public void setDevType(String devType) { this.devType = devType; }
	public String getDevAppVersion() { return devAppVersion; }
	public void setDevAppVersion(String devAppVersion) { this.devAppVersion = devAppVersion; }
	public String getDevROMVersion() { return devROMVersion; }
	public void setDevROMVersion(String devROMVersion) { this.devROMVersion = devROMVersion; }
	public Integer getLedState() { return ledState; }
	public void setLedState(Integer ledState) { this.ledState = ledState; }
	public String getUpdateTicker() { return updateTicker; }
	public void setUpdateTicker(String updateTicker) { this.updateTicker = updateTicker; }
	public int getAlarmEnable() { return alarmEnable; }
	public void setAlarmEnable(int alarmEnable) { this.alarmEnable = alarmEnable; }
	public int getPreRecTime() { return preRecTime; }
	public void setPreRecTime(int preRecTime) { this.preRecTime = preRecTime; }
	public int getRecTime() { return recTime; }
	public void setRecTime(int recTime) { this.recTime = recTime; }
	public int getAlarmTerval() { return alarmTerval; }
	public void setAlarmTerval(int alarmTerval) { this.alarmTerval = alarmTerval; }
	public int getAlarmContinuedTime() { return alarmContinuedTime; }
	public void setAlarmContinuedTime(int alarmContinuedTime) { this.alarmContinuedTime = alarmContinuedTime; }
	public int getEthType() { return ethType; }
	public void setEthType(int ethType) { this.ethType = ethType; }
	public String getEthIP() { return ethIP; }
	public void setEthIP(String ethIP) { this.ethIP = ethIP; }
	public String getEthMask() { return ethMask; }
	public void setEthMask(String ethMask) { this.ethMask = ethMask; }
	public String getEthMac() { return ethMac; }
	public void setEthMac(String ethMac) { this.ethMac = ethMac; }
	public int getWfEnable() { return wfEnable; }
	public void setWfEnable(int wfEnable) { this.wfEnable = wfEnable; }
	public String getWfSSID() { return wfSSID; }
	public void setWfSSID(String wfSSID) { this.wfSSID = wfSSID; }
	public void setWfPassw(String wfPassw) { this.wfPassw = wfPassw; }
	public int getWfSecurity() { return wfSecurity; }
	public void setWfSecurity(int wfSecurity) { this.wfSecurity = wfSecurity; }
	public int getWfHex() { return wfHex; }
	public void setWfHex(int wfHex) { this.wfHex = wfHex; }
	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }
	public String getSvrIP() { return svrIP; }
	public void setSvrIP(String svrIP) { this.svrIP = svrIP; }
}
