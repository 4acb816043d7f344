package com.sellavio.bean;

/**
 * One sample of an accessory's measured values (table HW_value_Info). SampleTime is
 * "yyyy-MM-dd..." text, its first 10 characters are the day key (standby1).
 */
public class HW_value_Info {

	private String DevID;
	private String ZoneID;
	private String Sample0;
	private String Sample1;
	private String Sample2;
	private String Sample3;
	private String HwTid;
	private String SampleTime;
	private String standby1;
	private String standby2;
	private String standby3;
	private String Username;
	private String Svr;

	public String getDevID() {
		return DevID;
	}

	public void setDevID(String DevID) {
		this.DevID = DevID;
	}

	public String getZoneID() {
		return ZoneID;
	}

	public void setZoneID(String ZoneID) {
		this.ZoneID = ZoneID;
	}

	public String getSample0() {
		return Sample0;
	}

	public void setSample0(String Sample0) {
		this.Sample0 = Sample0;
	}

	public String getSample1() {
		return Sample1;
	}

	public void setSample1(String Sample1) {
		this.Sample1 = Sample1;
	}

	public String getSample2() {
		return Sample2;
	}

	public void setSample2(String Sample2) {
		this.Sample2 = Sample2;
	}

	public String getSample3() {
		return Sample3;
	}

	public void setSample3(String Sample3) {
		this.Sample3 = Sample3;
	}

	public String getHwTid() {
		return HwTid;
	}

	public void setHwTid(String HwTid) {
		this.HwTid = HwTid;
	}

	public String getSampleTime() {
		return SampleTime;
	}

	public void setSampleTime(String SampleTime) {
		this.SampleTime = SampleTime;
	}

	public void setStandby1(String standby1) {
		this.standby1 = standby1;
	}

	public String getStandby2() {
		return standby2;
	}

	public void setStandby2(String standby2) {
		this.standby2 = standby2;
	}

	public String getStandby3() {
		return standby3;
	}

	public void setStandby3(String standby3) {
		this.standby3 = standby3;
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
