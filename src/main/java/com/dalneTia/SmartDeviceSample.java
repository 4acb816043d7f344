/*
 * Plain mutable holder for one sampled reading of a smart device: its device id, smart id, a long
 * lastID, the sampling time as a string, and four sample values kept as strings. Fields are
 * package-private, so classes in com.dalneTia can also set them directly.
 */
package com.dalneTia;

public class SmartDeviceSample {

	String devID;
	long lastID;
	/**
	 * 采集时间
	 */
	String SampleTime;

	/**
	 * Defaults to an empty string, so the getters return "" rather than null until set.
	 */
	String Sample0 = "";
	String Sample1 = "";
	String Sample2 = "";
	String Sample3 = "";

	String smartID;

	public String getSampleTime() {
		return SampleTime;
	}

	public void setSampleTime(String sampleTime) {
		SampleTime = sampleTime;
	}

	public String getSample0() {
		return Sample0;
	}

	public void setSample0(String sample0) {
		Sample0 = sample0;
	}

	public String getSample1() {
		return Sample1;
	}

	public void setSample1(String sample1) {
		Sample1 = sample1;
	}

	public String getSample2() {
		return Sample2;
	}

	public void setSample2(String sample2) {
		Sample2 = sample2;
	}

	public String getSample3() {
		return Sample3;
	}

	public void setSample3(String sample3) {
		Sample3 = sample3;
	}

	public String getSmartID() {
		return smartID;
	}

	public void setSmartID(String smartID) {
		this.smartID = smartID;
	}

	public long getLastID() {
		return lastID;
	}

	public void setLastID(long lastID) {
		this.lastID = lastID;
	}

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}
}
