// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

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

	// ---- account: SMS codes, register, reset password (AccountSmsCloud) ----

	/** Texts a verification code; the answer comes back through HandlerNetWork. */
	@Implementation
	protected boolean lib360GetVerifyCode(boolean async, String sip, int port, String tel, int type, String host,
			int zone, String account, String password) {
		int state = AccountSmsCloud.sendCode(type, tel, zone, account);
		HandlerNetWork.onBackGetVerifyCode(state);
		return state == 0;
	}

	@Implementation
	protected boolean lib360RegUser(boolean async, String svr, int port, String user, String password,
			String verifyCode, String phoneID, String dsc, String host, String tel, int zone) {
		int state = AccountSmsCloud.register(user, password, verifyCode, phoneID, dsc, tel, zone);
		HandlerNetWork.onBackRegUser(state);
		return state == 0;
	}

	@Implementation
	protected boolean lib360ResetPassword(boolean async, String sip, int port, String user, String password,
			String verifyCode, String phoneID) {
		int state = AccountSmsCloud.resetPassword(user, password, verifyCode);
		HandlerNetWork.onBackResetPassword(state);
		return state == 0;
	}

	@Implementation
	protected int New360GetLibRunState() {
		return Cloud.libRunState;
	}

	@Implementation
	protected int lib360StartDevDiscover() {
		return Cloud.libRunState;
	}
}
