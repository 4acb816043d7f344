package com.CalneDor.interfaces;

/**
 * Progress of an alarm-file download: per 0-100, or -1 with errorCode on failure.
 */
public interface IDownloadAlarmFileProgress {
	int DowloadFileProgress(String devID, String alarmTime, int fileType, int per, int errorCode);
}
