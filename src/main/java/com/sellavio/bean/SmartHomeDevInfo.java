/*
 * Holds one smart-home device zone record as plain mutable properties on top of SmartDeviceSample.
 * These are string settings for the zone, credentials and a service address, fields tying a
 * virtual zone to a main zone, and integer type, placement and channel values. Callers fill the
 * object through setters and read it back through getters. No method validates or converts a
 * value. toString gives a one-line dump that also includes the smart ID inherited from the
 * superclass.
 */
package com.sellavio.bean;

import com.dalneTia.SmartDeviceSample;

public class SmartHomeDevInfo extends SmartDeviceSample {
	/**
	 * Every String property starts as an empty string rather than null, so its getter returns ""
	 * until set; only an explicit null passed to a setter makes one null.
	 */
	private String ZoneName = "";
	private String ZoneID = "";
	private String Username = "";
	private String Password = "";
	private String Serviceaddress = "";
	private String DevID = "";
	private String ZoneType = "";
	private String ZoneAlarmType = "";
	private String ZoneAction = "";
	private String ZoneDelayTime = "";
	private String ZoneOpenState = "";
	private String ZoneCanDelete = "";
	private String ZonecorrectState = "";
	
	private String Virtual_ZoneID = "";   // 标记绑定设备ID
	private String Virtual_MainZoneID = "";   // 标记原设备Zone
	private String Virtual_MainZonename = "";   // 原设备Zone 的名字
	private String Virtual_MainDevname = "";   // 原设备zone设备名字
	/**
	 * Integer properties default to 0 when never set, and no setter checks the range of any of
	 * them.
	 */
	private int ZoneRes = 0;
	private int Virtual_ZoneIndex = 0;   // 标记需要的是Zone中的哪一个已经绑定
	
	//tvSwitch   此开关的WT 设备的的正版接口设备的类型
	private int Switch_Type = 0;
	//x  控件在horizontalscroview 上的横坐标，用来进行分区用
	private int Zone_X = 0;
	/**
	 * Set independently of Zone_X; nothing in this class keeps the two coordinates in step.
	 */
	private int Zone_Y = 0;
	
	//bLive 用来判断是不是需要点击之后，就需要固定显示在直播界面上用的
	private int Zone_LIVE = 0;
	//channelid 用来判断WT 设备是绑定到哪一个通道上来的
	private int Zone_CH = 0;
	/**
	 * Kept as a String, unlike the neighbouring integer Zone_ fields, and defaults to an empty
	 * string.
	 */
	private String Zone_BINDV = "";	

	/**
	 * Concatenates every field in declaration order, including Username and Password, and adds
	 * getSmartID() from the superclass after ZoneName. An unset string prints as nothing after its
	 * equals sign, and a null one prints as the word null.
	 */
	@Override
	public String toString() {
		return "SmartHomeDevInfo [ZoneName=" + ZoneName + ", AID= " + getSmartID() + ", ZoneID=" + ZoneID + ", Username="
				+ Username + ", Password=" + Password + ", Serviceaddress="
				+ Serviceaddress + ", DevID=" + DevID + ", ZoneType="
				+ ZoneType + ", ZoneAlarmType=" + ZoneAlarmType
				+ ", ZoneAction=" + ZoneAction + ", ZoneDelayTime="
				+ ZoneDelayTime + ", ZoneOpenState=" + ZoneOpenState
				+ ", ZoneCanDelete=" + ZoneCanDelete + ", ZonecorrectState="
				+ ZonecorrectState + ", Virtual_ZoneID=" + Virtual_ZoneID
				+ ", Virtual_MainZoneID=" + Virtual_MainZoneID
				+ ", Virtual_MainZonename=" + Virtual_MainZonename
				+ ", Virtual_MainDevname=" + Virtual_MainDevname
				+ ", ZoneRes=" + ZoneRes + ", Virtual_ZoneIndex="
				+ Virtual_ZoneIndex + ", Switch_Type=" + Switch_Type
				+ ", Zone_X=" + Zone_X + ", Zone_Y=" + Zone_Y + ", Zone_LIVE="
				+ Zone_LIVE + ", Zone_CH=" + Zone_CH + ", Zone_BINDV="
				+ Zone_BINDV + "]";
	}

	/**
	 * Like every accessor in this class, returns or replaces the field directly with no trimming,
	 * copying or validation.
	 */
	public String getZoneName() {
		return ZoneName;
	}

	public void setZoneName(String zoneName) {
		ZoneName = zoneName;
	}

	public String getZoneID() {
		return ZoneID;
	}

	public void setZoneID(String zoneID) {
		ZoneID = zoneID;
	}

	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getServiceaddress() {
		return Serviceaddress;
	}

	public void setServiceaddress(String serviceaddress) {
		Serviceaddress = serviceaddress;
	}

	/**
	 * Overrides the supertype accessor, so code holding this object as a SmartDeviceSample reads
	 * the DevID field declared here.
	 */
	@Override
	public String getDevID() {
		return DevID;
	}

	/**
	 * A write made through the supertype also lands in this class's DevID field, which keeps
	 * getDevID and setDevID reading and writing the same value.
	 */
	@Override
	public void setDevID(String devID) {
		DevID = devID;
	}

	public String getZoneType() {
		return ZoneType;
	}

	public void setZoneType(String zoneType) {
		ZoneType = zoneType;
	}

	public String getZoneAlarmType() {
		return ZoneAlarmType;
	}

	public void setZoneAlarmType(String zoneAlarmType) {
		ZoneAlarmType = zoneAlarmType;
	}

	public String getZoneAction() {
		return ZoneAction;
	}

	public void setZoneAction(String zoneAction) {
		ZoneAction = zoneAction;
	}

	public String getZoneDelayTime() {
		return ZoneDelayTime;
	}

	public void setZoneDelayTime(String zoneDelayTime) {
		ZoneDelayTime = zoneDelayTime;
	}

	public String getZoneOpenState() {
		return ZoneOpenState;
	}

	public void setZoneOpenState(String zoneOpenState) {
		ZoneOpenState = zoneOpenState;
	}

	public String getZoneCanDelete() {
		return ZoneCanDelete;
	}

	public void setZoneCanDelete(String zoneCanDelete) {
		ZoneCanDelete = zoneCanDelete;
	}

	public String getZonecorrectState() {
		return ZonecorrectState;
	}

	public void setZonecorrectState(String zonecorrectState) {
		ZonecorrectState = zonecorrectState;
	}
	

	/**
	 * ZoneRes is an int while most zone settings are Strings, so an unset value reads back as 0
	 * rather than "".
	 */
	public int getZoneRes() {
		return ZoneRes;
	}

	public void setZoneRes(int zoneRes) {
		ZoneRes = zoneRes;
	}

	public String getVirtual_ZoneID() {
		return Virtual_ZoneID;
	}

	public void setVirtual_ZoneID(String virtual_ZoneID) {
		Virtual_ZoneID = virtual_ZoneID;
	}

	/**
	 * Returned as stored; nothing here checks this index against the number of bound zones.
	 */
	public int getVirtual_ZoneIndex() {
		return Virtual_ZoneIndex;
	}

	public void setVirtual_ZoneIndex(int virtual_ZoneIndex) {
		Virtual_ZoneIndex = virtual_ZoneIndex;
	}

	public String getVirtual_MainZoneID() {
		return Virtual_MainZoneID;
	}

	public void setVirtual_MainZoneID(String virtual_MainZoneID) {
		Virtual_MainZoneID = virtual_MainZoneID;
	}

	public String getVirtual_MainZonename() {
		return Virtual_MainZonename;
	}

	public void setVirtual_MainZonename(String virtual_MainZonename) {
		Virtual_MainZonename = virtual_MainZonename;
	}

	public String getVirtual_MainDevname() {
		return Virtual_MainDevname;
	}

	public void setVirtual_MainDevname(String virtual_MainDevname) {
		Virtual_MainDevname = virtual_MainDevname;
	}

	public int getSwitch_Type() {
		return Switch_Type;
	}

	public void setSwitch_Type(int switch_Type) {
		Switch_Type = switch_Type;
	}

	/**
	 * Zone_X is a plain int held as given; no conversion or clamping happens here.
	 */
	public int getZone_X() {
		return Zone_X;
	}

	public void setZone_X(int zone_X) {
		Zone_X = zone_X;
	}

	public int getZone_Y() {
		return Zone_Y;
	}

	public void setZone_Y(int zone_Y) {
		Zone_Y = zone_Y;
	}

	public int getZone_LIVE() {
		return Zone_LIVE;
	}

	public void setZone_LIVE(int zone_LIVE) {
		Zone_LIVE = zone_LIVE;
	}

	/**
	 * Zone_CH reads back 0 when never set, the same as an explicit channel value of 0, so the two
	 * cases cannot be told apart.
	 */
	public int getZone_CH() {
		return Zone_CH;
	}

	public void setZone_CH(int zone_CH) {
		Zone_CH = zone_CH;
	}

	public String getZone_BINDV() {
		return Zone_BINDV;
	}

	public void setZone_BINDV(String zone_BINDV) {
		Zone_BINDV = zone_BINDV;
	}

}
