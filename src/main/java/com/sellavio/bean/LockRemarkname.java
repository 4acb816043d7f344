package com.sellavio.bean;

/**
 * Remark name the user gave to one card of a smart lock (table of lock card names).
 */
public class LockRemarkname {

	private String ZoneID;
	private String CardRemakename;
	private String CardID;
	private String DevID;
	private String Username;
	private String Svr;

	public String getZoneID() {
		return ZoneID;
	}

	public void setZoneID(String ZoneID) {
		this.ZoneID = ZoneID;
	}

	public String getCardRemakename() {
		return CardRemakename;
	}

	public void setCardRemakename(String CardRemakename) {
		this.CardRemakename = CardRemakename;
	}

	public String getCardID() {
		return CardID;
	}

	public void setCardID(String CardID) {
		this.CardID = CardID;
	}

	public String getDevID() {
		return DevID;
	}

	public void setDevID(String DevID) {
		this.DevID = DevID;
	}

	public String getUsername() {
		return Username;
	}

	public void setUsername(String Username) {
		this.Username = Username;
	}

	public String getSvr() {
		return Svr;
	}

	public void setSvr(String Svr) {
		this.Svr = Svr;
	}
}
