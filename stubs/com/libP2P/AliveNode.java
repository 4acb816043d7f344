// Stand-in for the P2P SDK's keep-alive node: one remote UDP end point that is kept alive.
package com.libP2P;

public class AliveNode {
	private String devId;
	private int priority;
	private String remoteIP;
	private int remotePort;
	private long updateTime;

	public String getDevId() { return devId; }
	public void setDevId(String devId) { this.devId = devId; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
	public String getRemoteIP() { return remoteIP; }
	public void setRemoteIP(String remoteIP) { this.remoteIP = remoteIP; }
	public int getRemotePort() { return remotePort; }
	public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
	public long getUpdateTime() { return updateTime; }
	public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
