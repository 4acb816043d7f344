// Stand-in for the security SDK's electric device part: keeps which camera each electric
// device (meter, socket) is bound to.
package com.libnew.LibSecurity;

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
}
