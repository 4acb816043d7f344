package com.sellavio.photo;

import com.sellavio.common.FileUtil;

/**
 * One saved snapshot ("pic") or recording ("video") of the photoInfo table: the device it came
 * from, when it was taken, where the file is, and whether it is chosen in edit mode.
 */
public class PhotoMessage {
	private String DevID;
	private String FileType;
	private String DevLocation;
	private String DevName;
	private String TakedTime;
	private String Takedyear;
	private String Takedmonth;
	private String Takedday;
	private String StorePath;
	private String UserName;
	private String FileName;
	private boolean ischoose;

	public PhotoMessage() {
	}

	/**
	 * An entry of the app's photo folder rebuilt from its file name (used when the edit screen
	 * flips its choose flag): the type comes from the extension (".mp4" is a video) and the date
	 * and time from a name of the form yyyyMMdd_HHmmss...
	 */
	public PhotoMessage(String devLocation, String devName, String fileName, boolean ischoose) {
		this.DevLocation = devLocation;
		this.DevName = devName;
		this.FileName = fileName;
		this.ischoose = ischoose;
		this.StorePath = FileUtil.getSDphotoPath();
		if (fileName != null) {
			this.FileType = fileName.toLowerCase().endsWith(".mp4") ? "video" : "pic";
			if (fileName.matches("^\\d{8}_\\d{6}.*")) {
				this.Takedyear = fileName.substring(0, 4);
				this.Takedmonth = fileName.substring(4, 6);
				this.Takedday = fileName.substring(6, 8);
				this.TakedTime = fileName.substring(9, 11) + ":" + fileName.substring(11, 13) + ":" + fileName.substring(13, 15);
			}
		}
	}

	public String getDevID() { return DevID; }
	public void setDevID(String devID) { DevID = devID; }
	public String getFileType() { return FileType; }
	public void setFileType(String fileType) { FileType = fileType; }
	public String getDevLocation() { return DevLocation; }
	public void setDevLocation(String devLocation) { DevLocation = devLocation; }
	public String getDevName() { return DevName; }
	public void setDevName(String devName) { DevName = devName; }
	public String getTakedTime() { return TakedTime; }
	public void setTakedTime(String takedTime) { TakedTime = takedTime; }
	public String getTakedyear() { return Takedyear; }
	public void setTakedyear(String takedyear) { Takedyear = takedyear; }
	public String getTakedmonth() { return Takedmonth; }
	public void setTakedmonth(String takedmonth) { Takedmonth = takedmonth; }
	public String getTakedday() { return Takedday; }
	public void setTakedday(String takedday) { Takedday = takedday; }
	public String getStorePath() { return StorePath; }
	public void setStorePath(String storePath) { StorePath = storePath; }
	public String getUserName() { return UserName; }
	public void setUserName(String userName) { UserName = userName; }
	public String getFileName() { return FileName; }
	public void setFileName(String fileName) { FileName = fileName; }
	public boolean isIschoose() { return ischoose; }
	public void setIschoose(boolean ischoose) { this.ischoose = ischoose; }
}
