/*
 * A plain mutable bean for one recorder video channel, filled and read only through its getters
 * and setters.
 */
package com.sellavio.SDKInterface;

/** One video channel of a recorder (CAM entries: Nextern 1, with ONLINE; local channels: Nextern 0). */
public class ChannelInfo {
	private String devID;
	private int chn;
	/**
	 * enable and online are kept as ints, as they are reported, not as booleans. No setter checks
	 * the range or the meaning of what it stores.
	 */
	private int enable;
	private String chnnelName;
	private int online;
	private int nextern;

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}

	public int getChn() {
		return chn;
	}

	public void setChn(int chn) {
		this.chn = chn;
	}

	public int getEnable() {
		return enable;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public String getChnnelName() {
		return chnnelName;
	}

	public void setChnnelName(String chnnelName) {
		this.chnnelName = chnnelName;
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public int getNextern() {
		return nextern;
	}

	public void setNextern(int nextern) {
		this.nextern = nextern;
	}
}
