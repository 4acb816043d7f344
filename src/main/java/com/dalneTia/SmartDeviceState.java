/*
 * A plain mutable bean that holds one accessory's reported values, with getters and setters, and
 * can write them to the SDK log.
 */
package com.dalneTia;

import com.syvorix.lib360net.Util.UtilYF;

/**
 * Reported state of one accessory ("SmartDeviceState"): its id, the four state words st0..st3
 * and extra data.
 */
public class SmartDeviceState {

	String smartID;
	/**
	 * Sample0 to Sample3 hold st0 to st3 in order, which is how print labels them. The fields are
	 * package-private, so code in com.dalneTia can set them without the setters.
	 */
	long Sample0;
	long Sample1;
	long Sample2;
	long Sample3;
	String exdata;

	public String getSmartID() { return smartID; }
	public void setSmartID(String smartID) { this.smartID = smartID; }
	public long getSample0() { return Sample0; }
	public void setSample0(long sample0) { Sample0 = sample0; }
	public long getSample1() { return Sample1; }
	public void setSample1(long sample1) { Sample1 = sample1; }
	public long getSample2() { return Sample2; }
	public void setSample2(long sample2) { Sample2 = sample2; }
	public long getSample3() { return Sample3; }
	public void setSample3(long sample3) { Sample3 = sample3; }
	public String getExdata() { return exdata; }
	public void setExdata(String exdata) { this.exdata = exdata; }

	/** Logs the state under tag. */
	public void print(String tag) {
		// Logs at KeyProcess level with the caller's line info. A null smartID or exdata prints as
		// "null" through string concatenation.
		UtilYF.Log(UtilYF.KeyProcess, tag, UtilYF.getLineInfo() + " smartID " + smartID + " st0 " + Sample0
				+ " st1 " + Sample1 + " st2 " + Sample2 + " st3 " + Sample3 + " exdata " + exdata);
	}
}
