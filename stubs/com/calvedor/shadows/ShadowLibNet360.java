// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

import com.sellavio.common.DevLoction;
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

	/** Device settings (ParamCloud): set-param xml to a reachable device the user has; true when it took it. */
	@Implementation
	protected boolean lib360SetParamInfo(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, String param) {
		return ParamCloud.setParam(user, password, devID, param);
	}

	/** Device settings (ParamCloud): the device's whole configuration xml, or null when unreachable. */
	@Implementation
	protected String lib360GetAllParamInfo(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag) {
		return ParamCloud.getParam(user, password, devID);
	}

	/** Device settings (ParamCloud): restarts a reachable device the user has. */
	@Implementation
	protected boolean lib360Reboot(String svr, String user, int port, String password, int channel, String devID,
			int recTimeout, int sendTimeout, int flag) {
		return ParamCloud.reboot(user, password, devID);
	}

	/** Device settings: a pending set-param is dropped (requests here are answered at once). */
	@Implementation
	protected boolean lib360CancelParam() {
		return true;
	}

	/** Device settings (ParamCloud): removes devid from the account. */
	@Implementation
	protected boolean New360DelSubUserDevice(String svr, int port, String account, String devkey, String phoneid,
			String devid) {
		return ParamCloud.removeFromAccount(account, devkey, devid);
	}

	/** Device settings (ParamCloud): renames a device on the cloud (electric devices). */
	@Implementation
	protected boolean lib360SetDevLoctiony(DevLoction dl) {
		return dl != null && ParamCloud.setLocation(dl.getDevID(), dl.getLocation());
	}
}
