package com.taldaza.sdkData;

/**
 * A device of the account as the SDK facade knows it (from the device-list URL or set by the
 * integrating app): its servers for signalling and stream forwarding.
 */
public class SdkInternetDevice {
	/** Id element of the URL list; devID is the device id used everywhere else. */
	private String ID;
	private String devID;
	private int type = -1;
	private boolean online;
	private String streamFwdIP;
	private int streamFwdPort;
	private String msgSvrIp;
	private int msgSvrPort;
	private String location;
	private int model;
	private int state;

	public SdkInternetDevice() {
	}

	public SdkInternetDevice(String ID) {
		this.ID = ID;
	}

	/** Copies every field of src. */
	public void setSdkInternetDevice(SdkInternetDevice src) {
		if (src == null) return;
		ID = src.ID;
		devID = src.devID;
		type = src.type;
		online = src.online;
		streamFwdIP = src.streamFwdIP;
		streamFwdPort = src.streamFwdPort;
		msgSvrIp = src.msgSvrIp;
		msgSvrPort = src.msgSvrPort;
		location = src.location;
		model = src.model;
		state = src.state;
	}

	public String getID() { return ID; }
	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public boolean isOnline() { return online; }
	public void setOnline(boolean online) { this.online = online; }
	public String getStreamFwdIP() { return streamFwdIP; }
	public void setStreamFwdIP(String streamFwdIP) { this.streamFwdIP = streamFwdIP; }
	/** The port as the stream request carries it (short; values above 32767 read back negative). */
	public short getStreamFwdPort() { return (short) streamFwdPort; }
	public void setStreamFwdPort(int streamFwdPort) { this.streamFwdPort = streamFwdPort; }
	public String getMsgSvrIp() { return msgSvrIp; }
	public void setMsgSvrIp(String msgSvrIp) { this.msgSvrIp = msgSvrIp; }
	public int getMsgSvrPort() { return msgSvrPort; }
	public void setMsgSvrPort(int msgSvrPort) { this.msgSvrPort = msgSvrPort; }
	public String getLocation() { return location; }
	public void setLocation(String location) { this.location = location; }
	public int getModel() { return model; }
	public void setModel(int model) { this.model = model; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
}
