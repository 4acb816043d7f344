package com.sellavio.bean;

/**
 * A hub offered in the "choose the hub" lists, with its selection flag.
 */
public class HardWarechooseDevInfo {

	private String devID = "";
	private String devname = "";
	private String onlinestate = "";
	private boolean chooseflag;
	private String zoneID;
	private String zoneName;

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}

	public String getDevname() {
		return devname;
	}

	public void setDevname(String devname) {
		this.devname = devname;
	}

	public String getOnlinestate() {
		return onlinestate;
	}

	public void setOnlinestate(String onlinestate) {
		this.onlinestate = onlinestate;
	}

	public boolean isChooseflag() {
		return chooseflag;
	}

	public void setChooseflag(boolean chooseflag) {
		this.chooseflag = chooseflag;
	}

	public void setZoneID(String zoneID) {
		this.zoneID = zoneID;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
}
