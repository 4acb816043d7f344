/*
 * Mutable holder for one zone's values. Every member is a plain getter or setter that stores or
 * returns its field unchanged, with no checks on range or null.
 */
package com.taldaza.sdkData;

/**
 * A detection zone (accessory) from a device's configuration XML.
 */
public class SDKAlarmZones {
	/**
	 * String fields stay null until their setter runs.
	 */
	private String devID;
	private String zoneID;
	private String zoneName;
	private String zoneAction;
	/**
	 * The int fields default to 0 when no setter has run, so an unset value cannot be told apart
	 * from a stored 0.
	 */
	private int zoneDelay;
	private int zoneType;
	private int smX;
	private int smY;

	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public String getZoneID() { return zoneID; }
	public void setZoneID(String zoneID) { this.zoneID = zoneID; }
	public String getZoneName() { return zoneName; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public String getZoneAction() { return zoneAction; }
	public void setZoneAction(String zoneAction) { this.zoneAction = zoneAction; }
	public int getZoneDelay() { return zoneDelay; }
	public void setZoneDelay(int zoneDelay) { this.zoneDelay = zoneDelay; }
	public int getZoneType() { return zoneType; }
	public void setZoneType(int zoneType) { this.zoneType = zoneType; }
	public int getSmX() { return smX; }
	public void setSmX(int smX) { this.smX = smX; }
	public int getSmY() { return smY; }
	public void setSmY(int smY) { this.smY = smY; }
}
