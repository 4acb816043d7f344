package com.sellavio.bean;

/**
 * One operation-log row (table OperationLogInfo): who did which setting on which device, when.
 */
public class DisalarmInfo {

	private String username;
	private int settype;
	private int setaction;
	private long settime;
	private String DEVID;
	private String info1;
	private String info2;
	private String serviceaddress;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSettype() {
		return settype;
	}

	public void setSettype(int settype) {
		this.settype = settype;
	}

	public int getSetaction() {
		return setaction;
	}

	public void setSetaction(int setaction) {
		this.setaction = setaction;
	}

	public long getSettime() {
		return settime;
	}

	public void setSettime(long settime) {
		this.settime = settime;
	}

	public String getDEVID() {
		return DEVID;
	}

	public void setDEVID(String DEVID) {
		this.DEVID = DEVID;
	}

	public String getInfo1() {
		return info1;
	}

	public void setInfo1(String info1) {
		this.info1 = info1;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo2(String info2) {
		this.info2 = info2;
	}

	public String getServiceaddress() {
		return serviceaddress;
	}

	public void setServiceaddress(String serviceaddress) {
		this.serviceaddress = serviceaddress;
	}
}
