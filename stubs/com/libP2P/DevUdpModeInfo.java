// Stand-in for the P2P SDK's UDP hole entry: the peer address a device asked to punch a hole to.
package com.libP2P;

public class DevUdpModeInfo {
	private String devID;
	private String peerIP;
	private int peerPort;
	private String msgType;
	private long updateMills;

	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public String getPeerIP() { return peerIP; }
	public void setPeerIP(String peerIP) { this.peerIP = peerIP; }
	public int getPeerPort() { return peerPort; }
	public void setPeerPort(int peerPort) { this.peerPort = peerPort; }
	public String getMsgType() { return msgType; }
	public void setMsgType(String msgType) { this.msgType = msgType; }
	public long getUpdateMills() { return updateMills; }
	public void setUpdateMills(long updateMills) { this.updateMills = updateMills; }
}
