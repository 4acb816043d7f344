package com.sellavio.bean;

/**
 * One alarm message of the message list. The list screens replace an item with a new one to
 * change it, so the fields are public and set once.
 */
public class NewsItem {

	public int fileIconRes;      // icon resource of the alarm type
	public String fileName;      // device name
	public String fileMsg;       // alarm text (area / type)
	public String timedate;      // alarm time "yyyy-MM-dd HH:mm:ss"
	public String ischeck;       // whether the alarm picture/record has been looked at
	public String isread;        // "true" once the message was opened
	public String username;
	public boolean isflag;       // selected in edit mode
	public String DevID;
	public String alarmtype;     // alarm zone id
	public long timeStamp;

	public NewsItem(int fileIconRes, String fileName, String fileMsg, String timedate,
			String ischeck, String isread, String username, boolean isflag, String DevID,
			String alarmtype, long timeStamp) {
		this.fileIconRes = fileIconRes;
		this.fileName = fileName;
		this.fileMsg = fileMsg;
		this.timedate = timedate;
		this.ischeck = ischeck;
		this.isread = isread;
		this.username = username;
		this.isflag = isflag;
		this.DevID = DevID;
		this.alarmtype = alarmtype;
		this.timeStamp = timeStamp;
	}
}
