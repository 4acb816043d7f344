// Stand-in for the multi-device SDK: its initialisation, and the alarm-control mode of the
// multi-channel (AX2) devices, kept by the device model (com.calvedor.shadows.ParamCloud).
package com.libmul;

import com.calvedor.shadows.ParamCloud;

public class LibMulDev {
	private static final LibMulDev instance = new LibMulDev();
	private boolean inited;

	public static LibMulDev getInstance() {
		return instance;
	}

	/** Returns 0 on the first call, 1 when the library was already initialised. */
	public synchronized int libmulInit() {
		if (inited) {
			return 1;
		}
		inited = true;
		return 0;
	}

	/** Sets the alarm-control mode (1, 2 or 0) of devID; 0 when the device took it, &lt; 0 otherwise. */
	public int SetAlarmControl(String devID, String user, String password, int state) {
		return inited ? ParamCloud.setAlarmControl(user, password, devID, state) : -1;
	}

	/** The alarm-control mode of devID (1, 2 or 0), or &lt; 0 when it cannot be read. */
	public int GetAlarmControl(String devID, String user, String password) {
		return inited ? ParamCloud.getAlarmControl(user, password, devID) : -1;
	}
}
