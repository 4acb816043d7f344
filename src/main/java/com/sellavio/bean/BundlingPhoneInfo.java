package com.sellavio.bean;

/**
 * A phone bound to the account (terminal list): name, IMEI, last login IP/place/time, whether it
 * is the main phone (terminal type), its bind id, and whether its row shows the delete button.
 */
public class BundlingPhoneInfo {

	private String phoneName = "";
	private String phoneIMEI;
	private String phoneLoginIP = "";
	private String phoneLoginLocation = "";
	private String phoneLoginTime = "";
	private int isMainPhone;
	private int bindID;
	private boolean isEdit;

	public String getPhoneName() {
		return phoneName;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}
	public String getPhoneIMEI() {
		return phoneIMEI;
	}

	public void setPhoneIMEI(String phoneIMEI) {
		this.phoneIMEI = phoneIMEI;
	}
	public String getPhoneLoginIP() {
		return phoneLoginIP;
	}

	public void setPhoneLoginIP(String phoneLoginIP) {
		this.phoneLoginIP = phoneLoginIP;
	}
	public String getPhoneLoginLocation() {
		return phoneLoginLocation;
	}

	public void setPhoneLoginLocation(String phoneLoginLocation) {
		this.phoneLoginLocation = phoneLoginLocation;
	}
	public String getPhoneLoginTime() {
		return phoneLoginTime;
	}

	public void setPhoneLoginTime(String phoneLoginTime) {
		this.phoneLoginTime = phoneLoginTime;
	}
	public int getMainPhoneflag() {
		return isMainPhone;
	}

	public void setIsMainPhone(int isMainPhone) {
		this.isMainPhone = isMainPhone;
	}

	public int getBindID() {
		return bindID;
	}

	public void setBindID(int bindID) {
		this.bindID = bindID;
	}
	public boolean isIsEdit() {
		return isEdit;
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
}
