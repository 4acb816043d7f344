// Stand-in for the security SDK's electric device part: keeps which camera each electric
// device (meter, socket) is bound to, and answers a meter's alarm history from the cloud model
// (AlarmCloud).
package com.libnew.LibSecurity;

import com.calvedor.shadows.AlarmCloud;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElectricDevice {
	private static final ElectricDevice instance = new ElectricDevice();
	private final Map<String, String> bindings = new LinkedHashMap<String, String>();

	public static ElectricDevice getInstance() {
		return instance;
	}

	/**
	 * Binds electricID to cameraID (an empty cameraID unbinds it) and returns the number of
	 * bindings. With both empty it only refreshes and returns that number; an empty electricID
	 * with a camera is an error (-1).
	 */
	public synchronized int libBindElectricDeviceCamera(String electricID, String cameraID) {
		boolean noDev = electricID == null || electricID.length() == 0;
		boolean noCam = cameraID == null || cameraID.length() == 0;
		if (noDev && !noCam) {
			return -1;
		}
		if (!noDev) {
			if (noCam) {
				bindings.remove(electricID);
			} else {
				bindings.put(electricID, cameraID);
			}
		}
		return bindings.size();
	}

	/**
	 * Alarm history of electric device electricID from start to end ("yyyy-MM-dd HH:mm:ss") for
	 * the account, as {"electric" : [...] } (LibJson.pareElectricAlarmInfo); null when the account
	 * may not see the device.
	 */
	public String libGetElectricDeviceAlarm(String user, String password, String electricID, String start, String end) {
		return AlarmCloud.electricAlarms(user, password, electricID, start, end);
	}
}
