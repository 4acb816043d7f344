package com.sellavio.bean;

/**
 * One accessory in the video screen's quick-control strip. zoneopenstate is the code from
 * GxsSmartUtil.getChildSmartstate: 0 open, 1 closed, 2 unreachable, 3 and up other states.
 */
public class SmartcontrlInfo {

	private String ZoneID;
	private String ZoneName;
	private String ZoneRes;
	private int Zoneopenstate;

	public SmartcontrlInfo(String zoneID, String zoneName, String zoneRes, int zoneopenstate) {
		this.ZoneID = zoneID;
		this.ZoneName = zoneName;
		this.ZoneRes = zoneRes;
		this.Zoneopenstate = zoneopenstate;
	}

	public String getZoneID() {
		return ZoneID;
	}
	public String getZoneName() {
		return ZoneName;
	}
	public String getZoneRes() {
		return ZoneRes;
	}
	public int getZoneopenstate() {
		return Zoneopenstate;
	}

	public void setZoneopenstate(int Zoneopenstate) {
		this.Zoneopenstate = Zoneopenstate;
	}
}
