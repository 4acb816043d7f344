// Stand-in for the P2P SDK's super node entry: a device (short id) and one super node it can use.
package com.libP2P;

public class DevSuperNodeInfo {
	private String devID;
	private String uniqueIdentfier;

	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public String getUniqueIdentfier() { return uniqueIdentfier; }
	public void setUniqueIdentfier(String uniqueIdentfier) { this.uniqueIdentfier = uniqueIdentfier; }
}
