// Stand-in for the native library commonnet behind RFBPAssistant: answers from the model in Cloud.
package com.calvedor.shadows;

import com.syvorix.lib360net.ResumeFromBreakPoint.RFBPAssistant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RFBPAssistant.class)
public class ShadowRFBPAssistant {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	/** Alarm-file download from the cloud, continuing the part already at savePath (AlarmCloud). */
	@Implementation
	protected static int RFBPDownloadAlarmFile(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmTime, int fileType, String savePath) {
		return AlarmCloud.download(user, password, devID, alarmTime, fileType, savePath);
	}
}
