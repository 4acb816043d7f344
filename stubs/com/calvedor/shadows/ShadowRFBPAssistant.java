// Stand-in for the native library commonnet behind RFBPAssistant: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RFBPAssistant.class)
public class ShadowRFBPAssistant {

	/** Replaces System.loadLibrary("commonnet"); sets the class's own static fields, as its initializer does. */
	@Implementation
	protected static void __staticInitializer__() {
		setStatic("mUser", "");
		setStatic("mPassword", "");
		setStatic("mPhoneID", "");
	}

	private static void setStatic(String name, Object value) {
		try {
			Field f = RFBPAssistant.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Alarm-file download from the cloud, continuing the part already at savePath (AlarmCloud). */
	@Implementation
	protected static int RFBPDownloadAlarmFile(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmTime, int fileType, String savePath) {
		return AlarmCloud.download(user, password, devID, alarmTime, fileType, savePath);
	}
}
