// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

import com.sellavio.common.DevAlarmList;
import com.syvorix.lib360net.net.HandlerNetWork;
import com.syvorix.lib360net.net.LibNet360;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LibNet360.class)
public class ShadowLibNet360 {

	/** Replaces System.loadLibrary("commonnet"). */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected int lib360Init(int flag) {
		Cloud.libRunState = 0;
		return 0;
	}

	@Implementation
	protected int New360GetLibRunState() {
		return Cloud.libRunState;
	}

	@Implementation
	protected int lib360StartDevDiscover() {
		return Cloud.libRunState;
	}

	/**
	 * Alarm history of the account in item (user/password) after item's tid, or from its start
	 * time when the tid is 0: one page through HandlerNetWork.intenetDevAlarmInfoList (status 1),
	 * or status -500 for an unknown account.
	 */
	@Implementation
	protected boolean lib360GetDevAlarmListEx(DevAlarmList item, boolean async, int timeout) {
		String msg = AlarmCloud.list(item.getUser(), item.getPassword(), item.getTid(), item.getStartTime());
		HandlerNetWork.intenetDevAlarmInfoList(msg, msg == null ? -500 : 1);
		return msg != null;
	}
}
