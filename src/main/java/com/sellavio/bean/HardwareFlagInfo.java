package com.sellavio.bean;

/**
 * Per-account flag of one smart accessory (table hardware_flag_Info), e.g. whether its
 * records have been checked ("true"/"false").
 */
public class HardwareFlagInfo {

	private String smartID;
	private String userandserviceaddress;
	private String ischeck;

	public String getSmartID() {
		return smartID;
	}

	public void setSmartID(String smartID) {
		this.smartID = smartID;
	}

	public String getUserandserviceaddress() {
		return userandserviceaddress;
	}

	public void setUserandserviceaddress(String userandserviceaddress) {
		this.userandserviceaddress = userandserviceaddress;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}
}
