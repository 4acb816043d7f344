package com.dalneTia;

/**
 * Smart-home entry points of the native library commonnet: accessory control and state, lock
 * records, card passwords, app info and backup data. The int results count >= 0 as success; the
 * data arrives through the static callbacks of SmartHomeComeback.
 */
public class DalneTia {
	private static DalneTia mInstance = null;

	static {
		System.loadLibrary("commonnet");
	}

	/** Loads the library on first use (VersionCifg relies on this) and returns the instance. */
	public static synchronized DalneTia getInstance() {
		if (mInstance == null) {
			mInstance = new DalneTia();
		}
		return mInstance;
	}

	/** Sends a control XML to an accessory of devID (mode: route; 0 = success). */
	public native int LibSetSmartDevice(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, String action, String controlXml);

	/** Queries the state words st0..st3 of an accessory; the state comes back by onBackSmartDeviceState. */
	public native int LibGetSmartDeviceData(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, long st0, long st1, long st2, long st3);

	/** Queries the states of every accessory of devID (answer: onBackAllSmartDevice). */
	public native int GetDeviceSmartDeviceInfoEx(String devID, String user, String transIP, int transPort,
			String localIP, int msgPort, int mode);

	/** Sample history of an accessory after lastID (answer: SmartHomeGetCountData). */
	public native int libGetSmartDeviceSample(String svr, int port, String user, String password, String phoneID,
			int flag, String smartID, long lastID, String devID);

	/** Door-lock records of devID since startTime (answer: onBackLockRecord). */
	public native int libGetLockRecord(String svr, int port, String user, String password, String phoneID,
			String startTime, String devID, int versionControl);

	public native int StoplibGetLockRecord();

	/** Card passwords of a lock (answer: onBackMsg type 1). */
	public native int libGetCardPSInfo(String svr, int port, String user, String password, String phoneID,
			String key, String devID);

	/** Adds, deletes or updates (opt) one card of a lock. */
	public native int libADUCardPSInfo(String svr, int port, String user, String password, String phoneID,
			String devID, String smartID, String idCard, String cardName, int opt);

	public native int libStopADUCardPSInfo(int flag);

	/** App info stored on the server under key (answer: onBackAppInfo). */
	public native int libGetSvrAPPInfo(String svr, int port, String user, String password, String phoneID, String key);

	/** Adds, deletes or updates (opt) the app info key = value on the server. */
	public native int libAddDelUpateSvrAPPInfo(String svr, int port, String user, String password, String phoneID,
			String key, String value, int opt);

	public native int libStopAddDelUpateSvrAPPInfo(int flag);

	/** Uploads a backup blob (id, name). */
	public native int AddOrUpdateBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name, int dataSize, byte[] data);

	/** Update time of a backup blob (answer: onBackMsg type 2). */
	public native int QueryBackupDataUpdateTime(String svr, int port, String user, String password, String phoneID,
			long id, String name);

	public native int DeleteBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name);

	/** Downloads a backup blob (answer: setBackData). */
	public native int GetBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name);

	/** The alarm-push switches of the lock cards of devID for phoneID (answer: onBackMsg type 3). */
	public native int libGetCardPushInfo(String svr, int port, String user, String password, String phoneID,
			String devID);
}
