package com.taldaza.sdkData;

import com.syvorix.lib360net.Util.UtilYF;

/**
 * Record of one alarm-file download (resume from break point): which file, where it is saved
 * and how far it got.
 */
public class SDKDowloadPlan {
	private String devID;
	private String alarmTime;
	private String user;
	private int fileType;
	private String savePath;
	/** Percent done, 0-100. */
	private int per;
	private int errorCode;

	public String getDevID() { return devID; }
	public void setDevID(String devID) { this.devID = devID; }
	public String getAlarmTime() { return alarmTime; }
	public void setAlarmTime(String alarmTime) { this.alarmTime = alarmTime; }
	public String getUser() { return user; }
	public void setUser(String user) { this.user = user; }
	public int getFileType() { return fileType; }
	public void setFileType(int fileType) { this.fileType = fileType; }
	public String getSavePath() { return savePath; }
	public void setSavePath(String savePath) { this.savePath = savePath; }
	public int getPer() { return per; }
	public void setPer(int per) { this.per = per; }
	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

	/** Logs the record at the given UtilYF level. */
	public void print(int level, String tag) {
		UtilYF.Log(level, tag, UtilYF.getLineInfo() + " devID " + devID + " alarmTime " + alarmTime + " user " + user
				+ " fileType " + fileType + " per " + per + " errorCode " + errorCode + " path " + savePath);
	}
}
