/*
 * Holds one device's state for the app, built from a D360, an InternetDevice or an STCommonDevInfo
 * from lib360net, or from explicit values. Each converting constructor copies identity and network
 * fields, fills some state with fixed values and stamps the start and refresh times with the
 * current time. equalNode and equalNodeInternet compare two records over different field sets, and
 * UpdateDevListInfo copies a subset of fields from another record into this one. Several fields
 * have two accessor pairs that differ only in letter case.
 */
package com.sellavio.bean;

import com.syvorix.lib360net.Data.D360;
import com.syvorix.lib360net.Data.InternetDevice;
import com.syvorix.lib360net.Data.STCommonDevInfo;
import com.syvorix.lib360net.Util.UtilYF;
import com.sellavio.common.BroadcastType;
import com.sellavio.util.AXLog;

import java.util.List;

/**
 * 用来和 相应的数据映射
 */
public class DevListInfo {

	/**
	 * Fields given "" here keep that value when a constructor does not set them; the others start
	 * as null or 0.
	 */
	private String devID = "";// 自定义
	private String devTid;
	private String devName = "";
	/**
	 * Online flag as text: the D360 and STCommonDevInfo constructors always set "1", the
	 * InternetDevice one uses the device's online value.
	 */
	private String onlinestate = "";
	/**
	 * Text form of the source's getbLock value; the InternetDevice constructor leaves it at "".
	 */
	private String armingstate = "";// 自定义
	private String autoarmingstate = "";
	private String autoStartArmingTime = "";
	private String autoEndArmingTime = "";
	private String AlarmRecordTime = "";
	private String DevPassword = "";
	private String DevFirmware = "";
	/**
	 * Built by the converting constructors from BroadcastType.recentChatDir, the device ID and
	 * BroadcastType.recentChatTail.
	 */
	private String imgPath = "";// 自定义
	private String refreshTime = "";// 自定义
	private String UserDevName = "";
	private String UserName = "";
	private String ServerAddress = "";
	private String ip;
	private String devsn;
	private int port;
	private String eth_mac;
	private String sosver;
	private String sappver;
	private int vport;
	private String setid;
	private int Type;// 设备类型
	/**
	 * For an InternetDevice this is internal plus external channels; the other sources give getNch
	 * only.
	 */
	private int ChnSum; // 设备通道数
	private String transIP;
	/**
	 * transPort and p2pPort are set only by the InternetDevice constructor and compared only by
	 * equalNodeInternet.
	 */
	private short transPort;
	private String p2pIp;
	private short p2pPort;
	/**
	 * Internal and external channel counts, set by the InternetDevice constructor;
	 * package-private, so classes in this package can read them directly.
	 */
	int innerNch, exNch;
	/**
	 * Location lists per channel group; each is null when its count is 0 or less.
	 */
	List<String> innerChLocationList, externChLocationList;
	private String associatedAccout;

	/**
	 * Copied from the InternetDevice's getDevPerision.
	 */
	private int perssion;
	int devAccessPermission, devTimeZones;// 设备通讯权限，设备时区
	private int gprsVer;
	private int ServerPort;
	private boolean isOpenLight;
	private boolean isCloseVideo;

	public DevListInfo() {
		super();
	}

	/**
	 * Online is assumed ("1") rather than read from the device, firmware is taken from getSappver,
	 * and among the converting constructors only this one sets setid.
	 */
	public DevListInfo(D360 stcDevInfo) {
		super();
		this.devID = stcDevInfo.getDevid();
		this.devName = stcDevInfo.getLocation();
		this.onlinestate = "1";// 自定义

		this.armingstate = String.valueOf(stcDevInfo.getbLock());
		this.autoarmingstate = "0";
		this.autoStartArmingTime = UtilYF.getCurrentDateTime();
		// These self-assignments leave both fields at their default "", here and in the other two
		// converting constructors.
		this.autoEndArmingTime = this.autoEndArmingTime;
		this.AlarmRecordTime = this.AlarmRecordTime;
		this.DevPassword = "";
		this.DevFirmware = stcDevInfo.getSappver();// 固件版本号
		// devID is assigned first because the image path is built from it.
		this.imgPath = BroadcastType.recentChatDir + devID
				+ BroadcastType.recentChatTail;
		this.refreshTime = UtilYF.getCurrentDateTime();
		this.ip = stcDevInfo.getIp();
		this.devsn = stcDevInfo.getDevsn();
		this.port = stcDevInfo.getPort();
		this.eth_mac = stcDevInfo.getEth_mac();
		this.sosver = stcDevInfo.getSosver();
		this.sappver = stcDevInfo.getSappver();
		this.vport = stcDevInfo.getVport();
		this.setSetid(stcDevInfo.getSetid());
		this.Type = stcDevInfo.getType();// 设备类型
		this.ChnSum = stcDevInfo.getNch();// 设备通道数
		this.devTid = stcDevInfo.getDevTid();
	}

	/**
	 * Reads the online state from the device and also fills relay, peer-to-peer, channel split,
	 * permission, time zone and GPRS version fields that the other constructors leave unset;
	 * armingstate and setid are not set.
	 */
	public DevListInfo(InternetDevice stcDevInfo) {
		super();
		this.devID = stcDevInfo.getDevid();// ID号
		this.devName = stcDevInfo.getLocation();
		AXLog.e("wzytest", "设置在线状态 构造方法中");
		this.onlinestate = String.valueOf(stcDevInfo.getOnline());// 自定义

		this.autoarmingstate = "0";
		this.autoStartArmingTime = UtilYF.getCurrentDateTime();
		this.autoEndArmingTime = this.autoEndArmingTime;
		this.AlarmRecordTime = this.AlarmRecordTime;
		this.DevPassword = "";
		this.DevFirmware = "";// 固件版本号
		this.imgPath = BroadcastType.recentChatDir + devID
				+ BroadcastType.recentChatTail;
		this.refreshTime = UtilYF.getCurrentDateTime();
		this.ip = stcDevInfo.getIp();
		this.devsn = stcDevInfo.getDevsn();
		this.port = stcDevInfo.getPort();
		this.eth_mac = stcDevInfo.getEth_mac();
		this.sosver = stcDevInfo.getSosver();
		this.sappver = stcDevInfo.getSappver();
		this.vport = stcDevInfo.getVport();
		this.transIP = stcDevInfo.getTransIp();
		this.transPort = stcDevInfo.getTransPort();
		this.p2pIp = stcDevInfo.getP2pIp();
		this.p2pPort = stcDevInfo.getP2pPort();
		this.Type = stcDevInfo.getType();// 设备类型

		this.setAssociatedAccout(stcDevInfo.getAssociatedAccout());
		this.ChnSum = stcDevInfo.getNch();// 设备通道数
		// Replaces the value from the line above: getNch 4 and getExNch 2 give ChnSum 6, while
		// innerNch stays 4 and exNch 2.
		this.ChnSum = stcDevInfo.getExNch() + stcDevInfo.getNch();// 设备通道数
		this.innerNch = stcDevInfo.getNch();
		this.exNch = stcDevInfo.getExNch();
		// A list is kept only for a group with at least one channel; a count of 0 stores null even
		// if the device has a list.
		if (innerNch > 0) {
			this.innerChLocationList = stcDevInfo.getInnerChLocationList();
		} else {
			this.innerChLocationList = null;
		}

		if (exNch > 0) {
			this.externChLocationList = stcDevInfo.getExternChLocationList();
		} else {
			this.externChLocationList = null;
		}
		this.devTid = stcDevInfo.getDevTid();

		this.perssion = stcDevInfo.getDevPerision();// 自定义

		this.devAccessPermission = stcDevInfo.getDevAccessPermission();
		this.devTimeZones = stcDevInfo.getDevTimeZones();
		this.gprsVer = stcDevInfo.getGprsVer();

	}

	/**
	 * Like the D360 constructor, except firmware stays "" and Type and setid are not set.
	 */
	public DevListInfo(STCommonDevInfo stcDevInfo) {
		super();
		this.devID = stcDevInfo.getDevid();
		this.devName = stcDevInfo.getLocation();
		this.devTid = stcDevInfo.getDevTid();
		this.onlinestate = "1";// 自定义

		this.armingstate = String.valueOf(stcDevInfo.getbLock());
		this.autoarmingstate = "0";
		this.autoStartArmingTime = UtilYF.getCurrentDateTime();
		this.autoEndArmingTime = this.autoEndArmingTime;
		this.AlarmRecordTime = this.AlarmRecordTime;
		this.DevPassword = "";
		this.DevFirmware = "";// 固件版本号
		this.imgPath = BroadcastType.recentChatDir + devID
				+ BroadcastType.recentChatTail;
		this.refreshTime = UtilYF.getCurrentDateTime();
		this.ip = stcDevInfo.getIp();
		this.devsn = stcDevInfo.getDevsn();
		this.port = stcDevInfo.getPort();
		this.eth_mac = stcDevInfo.getEth_mac();
		this.sosver = stcDevInfo.getSosver();
		this.sappver = stcDevInfo.getSappver();
		this.vport = stcDevInfo.getVport();
		this.ChnSum = stcDevInfo.getNch();// 设备通道数
	}

	/**
	 * Sets only the given state, user and server fields; network, type and channel fields keep
	 * their defaults.
	 */
	public DevListInfo(String devID, String devName, String onlinestate,
			String armingstate, String autoarmingstate,
			String autoStartArmingTime, String autoEndArmingTime,
			String AlarmRecordTime, String DevPassword, String DevFirmware,
			String imgPath, String refreshTime, String UserDevName,
			String UserName, String ServerAddress, int ServerPort,
			boolean isOpenLight, boolean isCloseVideo) {
		super();
		this.devID = devID;
		this.devName = devName;
		this.onlinestate = onlinestate;
		this.armingstate = armingstate;
		this.autoarmingstate = autoarmingstate;
		this.autoStartArmingTime = autoStartArmingTime;
		this.autoEndArmingTime = autoEndArmingTime;
		this.AlarmRecordTime = AlarmRecordTime;
		this.DevPassword = DevPassword;
		this.DevFirmware = DevFirmware;
		this.imgPath = imgPath;
		this.refreshTime = refreshTime;
		this.UserDevName = UserDevName;
		this.UserName = UserName;
		this.ServerAddress = ServerAddress;
		this.ServerPort = ServerPort;
		this.isOpenLight = isOpenLight;
		this.isCloseVideo = isCloseVideo;
	}

	public int getGprsVer() {
		return gprsVer;
	}

	public void setGprsVer(int gprsVer) {
		this.gprsVer = gprsVer;
	}

	public String getTransIP() {
		return transIP;
	}

	public void setTransIP(String transIP) {
		this.transIP = transIP;
	}

	public int getDevAccessPermission() {
		return devAccessPermission;
	}

	public void setDevAccessPermission(int devAccessPermission) {
		this.devAccessPermission = devAccessPermission;
	}

	public int getDevTimeZones() {
		return devTimeZones;
	}

	public void setDevTimeZones(int devTimeZones) {
		this.devTimeZones = devTimeZones;
	}

	public int getPerssion() {
		return perssion;
	}

	public void setPerssion(int perssion) {
		this.perssion = perssion;
	}

	public short getTransPort() {
		return transPort;
	}

	public void setTransPort(short transPort) {
		this.transPort = transPort;
	}

	public String getP2pIp() {
		return p2pIp;
	}

	public void setP2pIp(String p2pIp) {
		this.p2pIp = p2pIp;
	}

	public short getP2pPort() {
		return p2pPort;
	}

	public void setP2pPort(short p2pPort) {
		this.p2pPort = p2pPort;
	}

	public int getInnerNch() {
		return innerNch;
	}

	public String getDevTid() {
		return devTid;
	}

	public void setDevTid(String devTid) {
		this.devTid = devTid;
	}

	public void setInnerNch(int innerNch) {
		this.innerNch = innerNch;
	}

	public List<String> getInnerChLocationList() {
		return innerChLocationList;
	}

	public void setInnerChLocationList(List<String> innerChLocationList) {
		this.innerChLocationList = innerChLocationList;
	}

	public int getExNch() {
		return exNch;
	}

	public void setExNch(int exNch) {
		this.exNch = exNch;
	}

	public List<String> getExternChLocationList() {
		return externChLocationList;
	}

	public void setExternChLocationList(List<String> externChLocationList) {
		this.externChLocationList = externChLocationList;
	}

	/**
	 * Matches identity, state, image path, versions and the relay and peer-to-peer addresses and
	 * ports; onlinestate, refreshTime, ip, port, setid and channel data are not compared, so two
	 * records differing only in online state count as equal.
	 */
	public boolean equalNodeInternet(DevListInfo dev) {
		return devID.equals(dev.getDevID()) && devName.equals(dev.getDevName())
				&& armingstate.equals(dev.getarmingstate())
				&& autoarmingstate.equals(dev.getAutoarmingstate())
				&& imgPath.equals(dev.getImgPath()) && Type == dev.getType()
				&& devsn.equals(dev.getDevsn())
				&& eth_mac.equals(dev.getEth_mac())
				&& sosver.equals(dev.getSosver())
				&& sappver.equals(dev.getSappver()) && vport == dev.getVport()
				&& transPort == dev.getTransPort()
				&& p2pPort == dev.getP2pPort()
				&& transIP.equals(dev.getTransIP())
				&& p2pIp.equals(dev.getP2pIp());
	}

	/**
	 * Same base comparison as equalNodeInternet, but with setid in place of the relay and
	 * peer-to-peer fields; onlinestate, refreshTime, ip and port are again ignored.
	 */
	public boolean equalNode(DevListInfo dev) {
		return devID.equals(dev.getDevID()) && devName.equals(dev.getDevName())
				&& armingstate.equals(dev.getarmingstate())
				&& autoarmingstate.equals(dev.getAutoarmingstate())
				&& imgPath.equals(dev.getImgPath()) && Type == dev.getType()
				&& devsn.equals(dev.getDevsn())
				&& eth_mac.equals(dev.getEth_mac())
				&& sosver.equals(dev.getSosver())
				&& sappver.equals(dev.getSappver()) && vport == dev.getVport()
				&& setid.equals(dev.getSetid());
	}

	/**
	 * Copies identity, state, time, address and version fields plus setid, ChnSum and devTid from
	 * stcDevInfo; Type, relay and peer-to-peer fields, the channel split and lists, permissions,
	 * associatedAccout and user and server fields keep this record's values.
	 */
	public void UpdateDevListInfo(DevListInfo stcDevInfo) {
		this.devID = stcDevInfo.getDevID();
		this.devName = stcDevInfo.getDevName();
		this.onlinestate = stcDevInfo.getOnlinestate();
		this.armingstate = stcDevInfo.getArmingstate();
		this.autoarmingstate = stcDevInfo.getAutoarmingstate();
		this.autoStartArmingTime = stcDevInfo.getAutoStartArmingTime();
		this.autoEndArmingTime = stcDevInfo.getAutoEndArmingTime();
		this.AlarmRecordTime = stcDevInfo.getAlarmRecordTime();
		this.DevPassword = stcDevInfo.getDevPassword();
		this.DevFirmware = stcDevInfo.getDevFirmware();
		this.imgPath = stcDevInfo.getImgPath();
		this.refreshTime = stcDevInfo.getRefreshTime();
		this.ip = stcDevInfo.getIp();
		this.devsn = stcDevInfo.getDevsn();
		this.port = stcDevInfo.getPort();
		this.eth_mac = stcDevInfo.getEth_mac();
		this.sosver = stcDevInfo.getSosver();
		this.sappver = stcDevInfo.getSappver();
		this.vport = stcDevInfo.getVport();
		this.setid = stcDevInfo.getSetid();
		this.ChnSum = stcDevInfo.getChnSum();// 设备通道数
		this.devTid = stcDevInfo.getDevTid();
	}

	/**
	 * getdevName and setdevName act on the same field as getDevName and setDevName; the parameter
	 * named userName still sets devName.
	 */
	public String getdevName() {
		return devName;
	}

	public void setdevName(String userName) {
		this.devName = userName;
	}

	/**
	 * getonlinestate/setonlinestate and getOnlinestate/setOnlinestate share one field, as do the
	 * two armingstate pairs below.
	 */
	public String getonlinestate() {
		return onlinestate;
	}

	public void setonlinestate(String userFeel) {
		this.onlinestate = userFeel;
	}

	public String getOnlinestate() {
		return onlinestate;
	}

	public void setOnlinestate(String onlinestate) {
		this.onlinestate = onlinestate;
	}

	public String getarmingstate() {
		return armingstate;
	}

	public void setarmingstate(String userTime) {
		this.armingstate = userTime;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String img) {

		this.imgPath = img;
	}

	public String getAutoarmingstate() {
		return autoarmingstate;
	}

	public void setAutoarmingstate(String autoarmingstate) {
		this.autoarmingstate = autoarmingstate;
	}

	public String getAutoStartArmingTime() {
		return autoStartArmingTime;
	}

	public void setAutoStartArmingTime(String autoStartArmingTime) {
		this.autoStartArmingTime = autoStartArmingTime;
	}

	public String getAutoEndArmingTime() {
		return autoEndArmingTime;
	}

	public void setAutoEndArmingTime(String autoEndArmingTime) {
		this.autoEndArmingTime = autoEndArmingTime;
	}

	public String getAlarmRecordTime() {
		return AlarmRecordTime;
	}

	public void setAlarmRecordTime(String alarmRecordTime) {
		AlarmRecordTime = alarmRecordTime;
	}

	public String getDevPassword() {
		return DevPassword;
	}

	public void setDevPassword(String devPassword) {
		DevPassword = devPassword;
	}

	public String getDevFirmware() {
		return DevFirmware;
	}

	public void setDevFirmware(String devFirmware) {
		DevFirmware = devFirmware;
	}

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}

	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getArmingstate() {
		return armingstate;
	}

	public void setArmingstate(String armingstate) {
		this.armingstate = armingstate;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getDevsn() {
		return devsn;
	}

	public void setDevsn(String devsn) {
		this.devsn = devsn;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getEth_mac() {
		return eth_mac;
	}

	public void setEth_mac(String eth_mac) {
		this.eth_mac = eth_mac;
	}

	public String getSosver() {
		return sosver;
	}

	public void setSosver(String sosver) {
		this.sosver = sosver;
	}

	public String getSappver() {
		return sappver;
	}

	public void setSappver(String sappver) {
		this.sappver = sappver;
	}

	public int getVport() {
		return vport;
	}

	public void setVport(int vport) {
		this.vport = vport;
	}

	public String getUserDevName() {
		return UserDevName;
	}

	public void setUserDevName(String userDevName) {
		UserDevName = userDevName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getServerAddress() {
		return ServerAddress;
	}

	public void setServerAddress(String serverAddress) {
		ServerAddress = serverAddress;
	}

	public int getServerPort() {
		return ServerPort;
	}

	public void setServerPort(int serverPort) {
		this.ServerPort = serverPort;
	}

	public boolean isOpenLight() {
		return isOpenLight;
	}

	public void setOpenLight(boolean isOpenLight) {
		this.isOpenLight = isOpenLight;
	}

	public boolean isCloseVideo() {
		return isCloseVideo;
	}

	public void setCloseVideo(boolean isCloseVideo) {
		this.isCloseVideo = isCloseVideo;
	}

	public String getSetid() {
		return setid;
	}

	public void update(DevListInfo info) {

		AXLog.e("wzytest", "更新。。。。。。");
	}

	public void setSetid(String setid) {
		this.setid = setid;
	}

	public int getChnSum() {
		return ChnSum;
	}

	public void setChnSum(int chnSum) {
		ChnSum = chnSum;
	}

	public String getAssociatedAccout() {
		return associatedAccout;
	}

	public void setAssociatedAccout(String associatedAccout) {
		this.associatedAccout = associatedAccout;
	}

	/**
	 * Shows identity and network fields only; arming state, versions, channel data and user fields
	 * are left out.
	 */
	@Override
	public String toString() {
		return "DevListInfo{" + "devID='" + devID + '\'' + ", devName='"
				+ devName + '\'' + ", onlinestate='" + onlinestate + '\''
				+ ", Type=" + Type + ", devsn='" + devsn + '\'' + ", ip='" + ip
				+ '\'' + ", port=" + port + ", vport=" + vport + ", transIP='"
				+ transIP + '\'' + ", transPort=" + transPort + ", p2pIp='"
				+ p2pIp + '\'' + ", p2pPort=" + p2pPort + '}';
	}
}
