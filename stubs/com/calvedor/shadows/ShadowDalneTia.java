// Stand-in for the native library commonnet behind DalneTia: answers from the model in Cloud
// (SmartCloud), through the static callbacks of SmartHomeComeback as the real library does.
package com.calvedor.shadows;

import com.dalneTia.DalneTia;
import com.dalneTia.SmartHomeComeback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DalneTia.class)
public class ShadowDalneTia {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected int LibSetSmartDevice(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, String action, String controlXml) {
		Integer ir = IrCloud.control(user, devID, smartID, action, controlXml);
		if (ir != null) return ir;
		if (!SmartCloud.reachable(user, devID)) return -1;
		return SmartCloud.control(devID, smartID, action, controlXml);
	}

	@Implementation
	protected int LibGetSmartDeviceData(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, long st0, long st1, long st2, long st3) {
		if (!SmartCloud.reachable(user, devID)) return -1;
		String ir = IrCloud.state(devID, smartID, st0);
		if (ir != null) {
			SmartHomeComeback.onBackSmartDeviceState("{\"SmartDeviceState\" : " + ir + " }");
			return 0;
		}
		String state = SmartCloud.state(devID, smartID, st0);
		if (state == null) return -2;
		SmartHomeComeback.onBackSmartDeviceState("{\"SmartDeviceState\" : " + state + " }");
		return 0;
	}

	@Implementation
	protected int GetDeviceSmartDeviceInfoEx(String devID, String user, String transIP, int transPort,
			String localIP, int msgPort, int mode) {
		if (!SmartCloud.reachable(user, devID)) return -1;
		SmartHomeComeback.onBackAllSmartDevice("{\"AllSmartInfo\" : " + SmartCloud.allStates(devID) + " }");
		return 0;
	}

	@Implementation
	protected int libGetSmartDeviceSample(String svr, int port, String user, String password, String phoneID,
			int flag, String smartID, long lastID, String devID) {
		int ret = SmartCloud.login(user, password);
		if (ret != 0) return ret;
		String samples = SmartCloud.samples(devID, smartID, lastID);
		if (samples == null) return -2;
		SmartHomeComeback.SmartHomeGetCountData("{\"SmartHomeSample\" : " + samples + " }");
		return 0;
	}

	@Implementation
	protected int libGetLockRecord(String svr, int port, String user, String password, String phoneID,
			String startTime, String devID, int versionControl) {
		int ret = SmartCloud.login(user, password);
		if (ret != 0) return ret;
		if (!SmartCloud.reachable(user, devID) && Cloud.device(devID) == null) return -1;
		SmartHomeComeback.onBackLockRecord("{\"SmartHomeLockRecord\" : " + SmartCloud.records(devID, startTime) + " }");
		return 0;
	}

	@Implementation
	protected int StoplibGetLockRecord() {
		return 0;
	}

	@Implementation
	protected int libGetCardPSInfo(String svr, int port, String user, String password, String phoneID,
			String key, String devID) {
		int ret = SmartCloud.login(user, password);
		if (ret != 0) return ret;
		String cards = SmartCloud.cards(devID, key);
		if (cards == null) return -2;
		SmartHomeComeback.onBackMsg("{\"cardPSInfo\" : " + cards + " }", 1);
		return 0;
	}

	@Implementation
	protected int libADUCardPSInfo(String svr, int port, String user, String password, String phoneID,
			String devID, String smartID, String idCard, String cardName, int opt) {
		int ret = SmartCloud.login(user, password);
		return ret != 0 ? ret : SmartCloud.card(devID, smartID, idCard, cardName, opt);
	}

	@Implementation
	protected int libStopADUCardPSInfo(int flag) {
		return 0;
	}

	@Implementation
	protected int libGetSvrAPPInfo(String svr, int port, String user, String password, String phoneID, String key) {
		int ret = SmartCloud.login(user, password);
		if (ret != 0) return ret;
		String value = SmartCloud.appInfo(user, key);
		if (value == null) return -2;
		SmartHomeComeback.onBackAppInfo(value, key);
		return 0;
	}

	@Implementation
	protected int libAddDelUpateSvrAPPInfo(String svr, int port, String user, String password, String phoneID,
			String key, String value, int opt) {
		int ret = SmartCloud.login(user, password);
		return ret != 0 ? ret : SmartCloud.setAppInfo(user, key, value, opt);
	}

	@Implementation
	protected int libStopAddDelUpateSvrAPPInfo(int flag) {
		return 0;
	}

	@Implementation
	protected int AddOrUpdateBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name, int dataSize, byte[] data) {
		int ret = IrCloud.login(user, password);
		if (ret != 0) {
			return ret;
		}
		if (data == null || dataSize < 0 || dataSize > data.length) {
			return -1;
		}
		return IrCloud.putBackup(user, id, name, java.util.Arrays.copyOf(data, dataSize)) != null ? 0 : -2;
	}

	@Implementation
	protected int QueryBackupDataUpdateTime(String svr, int port, String user, String password, String phoneID,
			long id, String name) {
		int ret = IrCloud.login(user, password);
		if (ret != 0) {
			return ret;
		}
		IrCloud.Backup b = IrCloud.backup(user, id, name);
		if (b == null) {
			return -2;
		}
		SmartHomeComeback.onBackMsg("{\"QueryUpdateTime\" : {\"updateTime\":\"" + b.updateTime + "\",\"id\":" + b.id
				+ ",\"name\":\"" + b.name + "\"} }", 2);
		return 0;
	}

	@Implementation
	protected int DeleteBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name) {
		int ret = IrCloud.login(user, password);
		if (ret != 0) {
			return ret;
		}
		return IrCloud.deleteBackup(user, id, name) ? 0 : -2;
	}

	@Implementation
	protected int GetBackupData(String svr, int port, String user, String password, String phoneID,
			long id, String name) {
		int ret = IrCloud.login(user, password);
		if (ret != 0) {
			return ret;
		}
		IrCloud.Backup b = IrCloud.backup(user, id, name);
		if (b == null) {
			return -2;
		}
		SmartHomeComeback.setBackData(b.data.clone(), b.data.length, b.id, b.name, b.updateTime);
		return 0;
	}

	@Implementation
	protected int libGetCardPushInfo(String svr, int port, String user, String password, String phoneID,
			String devID) {
		int ret = SmartCloud.login(user, password);
		if (ret != 0) return ret;
		String list = SmartCloud.cardPushes(user, phoneID, devID);
		if (list == null) return -2;
		SmartHomeComeback.onBackMsg("{\"CardPushInfo\" : " + list + " }", 3);
		return 0;
	}
}
