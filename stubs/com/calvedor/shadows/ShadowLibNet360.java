// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

import com.syvorix.lib360net.net.HandlerNetWork;
import com.sellavio.common.DevLoction;
import com.sellavio.common.DevAlarmList;
import com.syvorix.lib360net.net.HandlerNetWork;
import com.syvorix.lib360net.net.LibNet360;

import org.json.JSONException;
import org.json.JSONObject;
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

	// ---- account: login, terminals (AccountCloud) ----

	/**
	 * Login step 1: the dispatch server names the work server of the account; the answer goes to
	 * HandlerNetWork.onBackSvrInfo as {"SvrInfo" : {sub,port,shortid} }.
	 */
	@Implementation
	protected boolean lib360GetSvrInfo(boolean async, String svr, int port, String user, String password,
			String phoneID, String host) {
		int reach = AccountCloud.reach(15000);
		if (reach == AccountCloud.STOPPED) {
			return false;
		}
		if (reach == AccountCloud.TIMED_OUT || svr == null || svr.length() == 0) {
			HandlerNetWork.onBackSvrInfo("", AccountCloud.FAILED);
			return false;
		}
		if (user == null || user.length() == 0) {
			HandlerNetWork.onBackSvrInfo("", AccountCloud.BAD_ACCOUNT);
			return false;
		}
		try {
			JSONObject svrInfo = new JSONObject();
			svrInfo.put("sub", AccountCloud.WORK_SERVER);
			svrInfo.put("port", AccountCloud.WORK_PORT);
			svrInfo.put("shortid", Integer.toHexString((user + "/" + phoneID).hashCode()));
			HandlerNetWork.onBackSvrInfo("{\"SvrInfo\" : " + svrInfo + " }", AccountCloud.OK);
		} catch (JSONException e) {
			HandlerNetWork.onBackSvrInfo("", AccountCloud.FAILED);
			return false;
		}
		return true;
	}

	/** Login step 2: 0, -400 (new phone under the terminal lock) or -500, to HandlerNetWork.internetLogin. */
	@Implementation
	protected int lib360IntenetLogin(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout) {
		int reach = AccountCloud.reach(recTimeout);
		if (reach == AccountCloud.STOPPED) {
			return AccountCloud.FAILED;
		}
		int ret = reach == AccountCloud.TIMED_OUT ? AccountCloud.FAILED : AccountCloud.login(user, password, phoneID);
		HandlerNetWork.internetLogin(ret);
		return ret;
	}

	/** The account's device list (HandlerNetWork.intenetDeviceList); 1, or the login's -500 / -400. */
	@Implementation
	protected int lib360IntenetGetDevList(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout, int versionControl) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		int ret = AccountCloud.check(user, password, phoneID);
		if (ret != AccountCloud.OK) {
			return ret;
		}
		try {
			HandlerNetWork.intenetDeviceList(AccountCloud.devList(user));
		} catch (JSONException e) {
			return AccountCloud.FAILED;
		}
		return 1;
	}

	/** The states of the account's devices (HandlerNetWork.intenetDeviceStatus). */
	@Implementation
	protected boolean lib360GetUserDevsState(boolean async, String svr, int port, String user, String password,
			String phoneID, int recTimeout, int sendTimeout, int versionControl) {
		try {
			if (AccountCloud.reach(recTimeout) == AccountCloud.REACHED
					&& AccountCloud.check(user, password, phoneID) == AccountCloud.OK) {
				HandlerNetWork.intenetDeviceStatus(AccountCloud.devStates(user), 1);
				return true;
			}
		} catch (JSONException e) {
			// answered as a failure below
		}
		HandlerNetWork.intenetDeviceStatus("", AccountCloud.FAILED);
		return false;
	}

	/** Logs this phone out of the cloud and drops any request still waiting. */
	@Implementation
	protected int lib360IntenetExit() {
		AccountCloud.stop();
		return 0;
	}

	/** Stops the library (undoes lib360Init): logged out, not running. */
	@Implementation
	protected int lib360Stop(int flag) {
		AccountCloud.stop();
		Cloud.libRunState = -1;
		return 0;
	}

	/** The terminal lock keeps this phone out: the cloud texts the account's phone a login code. */
	@Implementation
	protected int TerminalLockWork(String svr, int port, String user, String password, String phoneID, int lock,
			int recTimeout, int sendTimeout) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.sendLoginCode(user, password, phoneID);
	}

	/** Where the last login code went: "<m>phone</m><z>zone</z>". */
	@Implementation
	protected String GetTermianlDesPhone() {
		return AccountCloud.destPhone();
	}

	/** Adds phoneID (named tel) as a terminal of the account with the texted code (cloudID). */
	@Implementation
	protected int UpdateTerminalPhoneInfo(String svr, int port, String user, String password, String cloudID,
			String phoneID, String tel, int recDevType, int timeoutMillisec) {
		if (AccountCloud.reach(timeoutMillisec) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.verifyTerminal(user, password, cloudID, phoneID, tel);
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

	/** The alarm host's remote (RemoteCloud): arm, disarm, SOS or mute on a device the user may control. */
	@Implementation
	protected boolean lib360CancelCurrentAlarm(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, int alarmType) {
		return RemoteCloud.command(user, password, devID, alarmType);
	}
}
