// Stand-in for the native library commonnet behind JniClientApiExDevice: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ClientApiEX.JniClientApiExDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniClientApiExDevice.class)
public class ShadowJniClientApiExDevice {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	/** Pairs an accessory with the hub devID (SmartCloud). */
	@Implementation
	protected int addSmartDevice(String svr, int port, int flag, String devID, long smartID, String name,
			int zoneAction, int delay, int zoneType, String user, int ptzSet, int bindChn, int live, int ch) {
		return SmartCloud.add(devID, smartID, name, zoneAction, delay, zoneType, user, ptzSet, bindChn, live, ch);
	}

	@Implementation
	protected int updateSmartDevice(String svr, int port, int flag, String devID, long smartID, String name,
			int zoneAction, int delay, int zoneType, String user, int ptzSet, int bindChn, int live, int ch) {
		return SmartCloud.update(devID, smartID, name, zoneAction, delay, zoneType, user, ptzSet, bindChn, live, ch);
	}

	@Implementation
	protected int delSmartDevice(String svr, int port, String devID, long smartID, String user) {
		return SmartCloud.delete(devID, smartID, user);
	}
}
