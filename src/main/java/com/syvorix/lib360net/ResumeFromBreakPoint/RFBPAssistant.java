package com.syvorix.lib360net.ResumeFromBreakPoint;

import android.content.Context;

import com.CalneDor.interfaces.IDownloadAlarmFileProgress;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.lib360.push.AlarmSdcard;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.taldaza.sdkData.SDKDowloadPlan;
import com.taldaza.sdkinterface.DeviceSysteam;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads of alarm files (1 = picture .jpeg, 2 = video .3gp) from the cloud, resumable from
 * where they broke off. The transfer is done by the native library commonnet, which reports
 * the file's pieces through onDownloadData (appended to the file by AlarmSdcard, so a broken
 * download grows on from where it stopped) and progress through onDownloadProgress; each file's
 * progress is kept as an SDKDowloadPlan in DeviceSysteam. Files go to FileUtil's
 * DownPicture/DownSDvideo folder of the device, named yyyyMMdd_HHmmss of the alarm time.
 */
public class RFBPAssistant {
	private static final String TAG = "RFBP";
	public static final int FILE_PICTURE = 1;
	public static final int FILE_VIDEO = 2;

	private static Context mContext = null;
	private static String mUser = "";
	private static String mPassword = "";
	private static String mPhoneID = "";
	/**
	 * Progress listeners and open files of the running downloads, by devID|alarmTime|fileType;
	 * in a class of their own, set up even where this class's static initialiser (which loads
	 * the library) is replaced.
	 */
	private static class Running {
		static final Map<String, IDownloadAlarmFileProgress> listeners = new HashMap<String, IDownloadAlarmFileProgress>();
		static final Map<String, AlarmSdcard> files = new HashMap<String, AlarmSdcard>();
	}

	static {
		System.loadLibrary("commonnet");
	}

	/**
	 * Downloads one alarm file, sending the part after what savePath already holds through
	 * onDownloadData; blocks until done. Returns >= 0 on success.
	 */
	private static native int RFBPDownloadAlarmFile(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmTime, int fileType, String savePath);

	/** Stores the account used for downloads. */
	public static int initRFBPSysteam(Context context, String user, String password, String phoneID) {
		mContext = context;
		mUser = user == null ? "" : user;
		mPassword = password == null ? "" : password;
		mPhoneID = phoneID == null ? "" : phoneID;
		return 0;
	}

	/** 1 when downloads can run (initRFBPSysteam was given an account), else 0. */
	public static int QuerySupportRFBP(String extra) {
		return (mContext != null && UtilYF.StringValidity(TAG, TAG + extra, mUser, mPassword)) ? 1 : 0;
	}

	/**
	 * Starts the download of an alarm file on a worker thread. Returns 0 when started, -1 for bad
	 * arguments, when downloads are not set up or when the same file is already being downloaded.
	 * IProgress gets the progress and, at the end,
	 * per 100 with error 0 or the error code.
	 */
	public static int DownloadAlarmFile(final String devID, final String alarmTime, final int fileType,
			IDownloadAlarmFileProgress IProgress, String extra) {
		if (QuerySupportRFBP(extra) != 1 || !UtilYF.StringValidity(TAG, TAG + extra, devID, alarmTime)
				|| (fileType != FILE_PICTURE && fileType != FILE_VIDEO)) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " devID " + devID + " alarmTime " + alarmTime + " fileType " + fileType);
			return -1;
		}
		final String savePath = fileType == FILE_VIDEO
				? FileUtil.getDownSDvideoPath(devID) + Tools.getyyyyMMdd_hhmmss(alarmTime) + ".3gp"
				: FileUtil.getDownPicturePath(devID) + Tools.getyyyyMMdd_hhmmss(alarmTime) + ".jpeg";
		DeviceSysteam systeam = DeviceSysteam.getDeviceSysteam();
		SDKDowloadPlan plan = systeam.queryDowloadFileInfo(devID, alarmTime, mUser, fileType, null);
		if (plan == null) {
			plan = new SDKDowloadPlan();
			plan.setDevID(devID);
			plan.setAlarmTime(alarmTime);
			plan.setUser(mUser);
			plan.setFileType(fileType);
		}
		plan.setSavePath(savePath);
		plan.setErrorCode(0);
		systeam.saveDowloadFileInfo(plan);
		synchronized (Running.listeners) {
			if (Running.listeners.containsKey(key(devID, alarmTime, fileType))) {
				return -1;
			}
			Running.listeners.put(key(devID, alarmTime, fileType), IProgress);
		}
		new Thread() {
			public void run() {
				AlarmSdcard file = new AlarmSdcard();
				File f = new File(savePath);
				int ret = -1;
				if (file.openImageFile(f.getParent() + File.separator, f.getName())) {
					synchronized (Running.files) {
						Running.files.put(key(devID, alarmTime, fileType), file);
					}
					ret = RFBPDownloadAlarmFile(GlobalArea.LoginSvr, GlobalArea.LoginPort, mUser, mPassword, mPhoneID,
							devID, alarmTime, fileType, savePath);
					synchronized (Running.files) {
						if (Running.files.remove(key(devID, alarmTime, fileType)) != file && ret >= 0) {
							ret = -1;
						}
					}
					file.closeImageFile();
				}
				onDownloadProgress(devID, alarmTime, fileType, ret >= 0 ? 100 : -1, ret >= 0 ? 0 : ret);
				synchronized (Running.listeners) {
					Running.listeners.remove(key(devID, alarmTime, fileType));
				}
			}
		}.start();
		return 0;
	}

	/** Percent done of an alarm file's download, -1 when it was never started. */
	public static int GetDownloadPer(String devID, String alarmTime, String user, int fileType) {
		SDKDowloadPlan plan = DeviceSysteam.getDeviceSysteam().queryDowloadFileInfo(devID, alarmTime, user, fileType, null);
		return plan == null ? -1 : plan.getPer();
	}

	/**
	 * Progress of a download (called by the native layer, and once at the end by this class):
	 * per is 0-100, or -1 with errorCode on failure.
	 */
	public static void onDownloadProgress(String devID, String alarmTime, int fileType, int per, int errorCode) {
		SDKDowloadPlan plan = DeviceSysteam.getDeviceSysteam().queryDowloadFileInfo(devID, alarmTime, mUser, fileType, null);
		if (plan != null) {
			if (per >= 0) plan.setPer(per);
			plan.setErrorCode(errorCode);
		}
		IDownloadAlarmFileProgress listener;
		synchronized (Running.listeners) {
			listener = Running.listeners.get(key(devID, alarmTime, fileType));
		}
		if (listener != null) {
			listener.DowloadFileProgress(devID, alarmTime, fileType, per, errorCode);
		}
	}

	/**
	 * A piece of an alarm file (called by the native layer while RFBPDownloadAlarmFile runs):
	 * appended to the file being downloaded.
	 */
	public static void onDownloadData(String devID, String alarmTime, int fileType, byte[] data, int length) {
		AlarmSdcard file;
		synchronized (Running.files) {
			file = Running.files.get(key(devID, alarmTime, fileType));
		}
		try {
			if (file != null) {
				file.saveImage(data, length);
			}
		} catch (Exception e) {
			synchronized (Running.files) {
				Running.files.remove(key(devID, alarmTime, fileType));
			}
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " devID " + devID + " write " + e);
		}
	}

	private static String key(String devID, String alarmTime, int fileType) {
		return devID + "|" + alarmTime + "|" + fileType;
	}
}
