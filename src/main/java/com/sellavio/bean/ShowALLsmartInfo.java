package com.sellavio.bean;

import java.util.ArrayList;

/**
 * One group of the "all accessories" list: a zone type (zoneID prefix, virtual type in ZoneRes),
 * how many accessories it holds and the accessories themselves.
 */
public class ShowALLsmartInfo {

	private String zoneID = "";
	private String ZoneRes = "";
	private int ZoneNumebr;
	private ArrayList<SmartHomeDevInfo> listinfo = new ArrayList<SmartHomeDevInfo>();

	public String getzoneID() {
		return zoneID;
	}

	public void setzoneID(String zoneID) {
		this.zoneID = zoneID;
	}

	public String getZoneRes() {
		return ZoneRes;
	}

	public void setZoneRes(String ZoneRes) {
		this.ZoneRes = ZoneRes;
	}
	public int getZoneNumebr() {
		return ZoneNumebr;
	}

	public void setZoneNumebr(int ZoneNumebr) {
		this.ZoneNumebr = ZoneNumebr;
	}
	public ArrayList<SmartHomeDevInfo> getListinfo() {
		return listinfo;
	}

	public void setListinfo(ArrayList<SmartHomeDevInfo> listinfo) {
		this.listinfo = listinfo;
	}
}
