// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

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

	// ---- SDK facade calls (IAXCloud / CalneDorImpl, LibAnxinVideo, ClientApiExAssaint) ----
	// Arguments are named by what the app's callers pass in each position.

	@Implementation
	protected int MULV3PTZControl(String svr, int port, String localIp, int msgPort, int mode, String user,
			String password, String phoneID, int command, int chn, int durationMs, String devID, int devType, int local) {
		return DeviceCloud.ptz(user, password, devID, command, chn, local, durationMs);
	}

	@Implementation
	protected int lib360BindTelPhone(String svr, int port, String user, String password, String phoneID,
			int zone, String verifyCode, String tel) {
		return AccountBind.bindPhone(user, password, zone, verifyCode, tel);
	}

	@Implementation
	protected String GetDevDetailedInfo(String svr, int port, String user, String password, String phoneID,
			String devID) {
		return DeviceCloud.detailedInfo(user, password, devID);
	}

	@Implementation
	protected int SetDevDetailedInfo(String svr, int port, String user, String password, String phoneID,
			String devID, String location, String atTime, String contact, String mobile, String tel, String email,
			String wechat, String remark, String address) {
		return DeviceCloud.setDetailedInfo(user, password, devID, location, atTime, contact, mobile, tel, email,
				wechat, remark, address);
	}

	@Implementation
	protected String RegisterEmail(String svr, int port, String email, String password, int zone, String imei,
			String desc, String dealer) {
		return AccountBind.registerEmail(email, password, zone, imei, desc, dealer);
	}

	@Implementation
	protected int EmailUpdatePassword(String svr, int port, String email, String newPassword) {
		return AccountBind.resetPasswordEmail(email, newPassword);
	}
}
