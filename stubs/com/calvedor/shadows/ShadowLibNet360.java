// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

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
		int reach = AccountCloud.reach(recTimeout);
		if (reach != AccountCloud.REACHED) {
			if (reach == AccountCloud.TIMED_OUT) {
				// no answer from the cloud: the list request failed ("NO%-1")
				HandlerNetWork.intenetDeviceList("");
			}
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

	// ---- account settings: phones, lock, user info, password, push, alarms (AccountCloud) ----

	/**
	 * The account's phones: the user info goes to HandlerNetWork.onBackUserInfo, the PhoneList to
	 * onBackGetBindDevList ("OK" for a phone that is not the main phone); 0 for the main phone,
	 * -400 for another phone, -500.
	 */
	@Implementation
	protected int GetUser360BindList(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		try {
			String[] list = new String[1];
			int ret = AccountCloud.phoneList(user, password, phoneID, list);
			if (ret != AccountCloud.BAD_ACCOUNT) {
				HandlerNetWork.onBackUserInfo(AccountCloud.userInfo(user));
			}
			HandlerNetWork.onBackGetBindDevList(list[0]);
			return ret;
		} catch (JSONException e) {
			return AccountCloud.FAILED;
		}
	}

	/** The main phone phoneID turns the account's terminal lock on (isOpen 1) or off. */
	@Implementation
	protected int enableTerminalLock(String svr, int port, String user, String password, String phoneID,
			String cloudID, int isOpen, int recTimeOut) {
		if (AccountCloud.reach(recTimeOut) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.setTerminalLock(user, password, phoneID, isOpen == 1);
	}

	/** Names the account's phone phoneID tel. */
	@Implementation
	protected int UpdateTerminalPhoneInfoDsc(String svr, int port, String user, String password, int regDevType,
			String phoneID, String tel, int timeoutMillisec, int localPort) {
		if (AccountCloud.reach(timeoutMillisec) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.renameTerminal(user, password, phoneID, tel);
	}

	/** Removes the phone phoneID from the account. */
	@Implementation
	protected int DeleteTerminalPhone(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout, int versionControl) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.deleteTerminal(user, password, phoneID);
	}

	/**
	 * A verification code texted to tel: type 2 to the account's bound phone, to make a phone the
	 * main phone. The answer goes to HandlerNetWork.onBackVerifyCode.
	 */
	@Implementation
	protected boolean lib360GetVerifyCode(boolean async, String sip, int port, String tel, int type, String host,
			int zone, String account, String password) {
		if (AccountCloud.reach(15000) != AccountCloud.REACHED) {
			HandlerNetWork.onBackVerifyCode(AccountCloud.FAILED);
			return false;
		}
		boolean sent = type == 2 && AccountCloud.sendMainPhoneCode(account, tel, String.valueOf(zone));
		HandlerNetWork.onBackVerifyCode(sent ? AccountCloud.OK : AccountCloud.FAILED);
		return sent;
	}

	/** Changes the account's password: 0, or -500 for a wrong old password. */
	@Implementation
	protected int lib360UpdatePassword(boolean async, String svr, int port, String user, String password,
			String oldPwd, String newPwd, String phoneID) {
		int reach = AccountCloud.reach(15000);
		if (reach != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.updatePassword(user, password, oldPwd, newPwd, phoneID);
	}

	/** Drops a password change still waiting for the cloud. */
	@Implementation
	protected int lib360StopUpdatePassword() {
		AccountCloud.cancel();
		return 0;
	}

	/** Alarm push of device uniqueId ("" for all devices) to phoneID on (bind 1) or off. */
	@Implementation
	protected boolean New360SetBindService(String svr, int port, String user, String password, String phoneID,
			String uniqueId, int bind) {
		return AccountCloud.reach(15000) == AccountCloud.REACHED
				&& AccountCloud.setPush(user, password, phoneID, uniqueId, bind == 1) == AccountCloud.OK;
	}

	/** The alarms after item's tid (HandlerNetWork.intenetDevAlarmInfoList, status 1). */
	@Implementation
	protected boolean lib360GetDevAlarmListEx(DevAlarmList item, boolean async, int timeout) {
		String list = null;
		try {
			if (AccountCloud.reach(timeout) == AccountCloud.REACHED) {
				list = AccountCloud.alarmList(item.getUser(), item.getPassword(), item.getTid(), item.getStartTime());
			}
		} catch (JSONException e) {
			list = null;
		}
		HandlerNetWork.intenetDevAlarmInfoList(list, list == null ? 0 : 1);
		return list != null;
	}

	/** The configuration document of the account's device devID; "" when there is none. */
	@Implementation
	protected String lib360GetAllParamInfo(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return "";
		}
		String xml = AccountCloud.configXml(user, password, devID);
		return xml == null ? "" : xml;
	}

	/** The devices' police service, to HandlerNetWork.onBackGetPoliceInfoList; 0 or -500. */
	@Implementation
	protected int New360GetRegisterPoliceService(String svr, int port, String user, String password, String phoneID,
			int recTimeout, int sendTimeout) {
		try {
			if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
				return AccountCloud.FAILED;
			}
			String list = AccountCloud.policeList(user, password);
			if (list == null) {
				return AccountCloud.BAD_ACCOUNT;
			}
			HandlerNetWork.onBackGetPoliceInfoList(list);
			return AccountCloud.OK;
		} catch (JSONException e) {
			return AccountCloud.FAILED;
		}
	}
}
