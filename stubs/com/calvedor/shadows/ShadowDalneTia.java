// Stand-in for the native library commonnet behind DalneTia: answers from the model in Cloud.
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

	// ---- IR transponders (IrCloud) ----

	@Implementation
	protected int LibSetSmartDevice(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, String action, String controlXml) {
		Integer ret = IrCloud.control(user, devID, smartID, action, controlXml);
		return ret != null ? ret : -2;
	}

	@Implementation
	protected int LibGetSmartDeviceData(String devID, String user, String transIP, int transPort, String localIP,
			int msgPort, int mode, String smartID, long st0, long st1, long st2, long st3) {
		if (!IrCloud.reachable(user, devID)) {
			return -1;
		}
		String state = IrCloud.state(devID, smartID, st0);
		if (state == null) {
			return -2;
		}
		SmartHomeComeback.onBackSmartDeviceState("{\"SmartDeviceState\" : " + state + " }");
		return 0;
	}

	// ---- backups of the IR remote table (IrCloud) ----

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
}
