// Stand-in for the native library commonnet behind DeviceSysteam: answers from the model in Cloud.
package com.calvedor.shadows;

import com.taldaza.sdkinterface.DeviceSysteam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DeviceSysteam.class)
public class ShadowDeviceSysteam {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	/** Device settings (ParamCloud): the camera's time zone (index into the app's zone table). */
	@Implementation
	protected static int SetDevTimeZone(String svr, int port, String user, String password, String phoneID,
			String devID, int index) {
		return ParamCloud.setTimeZone(user, password, devID, index);
	}
}
