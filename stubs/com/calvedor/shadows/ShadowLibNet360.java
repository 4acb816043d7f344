// Stand-in for the native library commonnet behind LibNet360: answers from the model in Cloud,
// through the same static Java callbacks (HandlerNetWork ...) the real library calls.
package com.calvedor.shadows;

import com.sellavio.common.DevAlarmList;
import com.syvorix.lib360net.net.HandlerNetWork;
import com.sellavio.common.DevLoction;
import com.sellavio.common.DevAlarmList;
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
		// type 2: a code to the account's bound phone, to make this phone the main phone; to another
		// phone, the code that binds it to the account (AccountBind)
		int state = type != 2 ? AccountSmsCloud.sendCode(type, tel, zone, account)
				: AccountCloud.sendMainPhoneCode(account, tel, String.valueOf(zone))
						|| Cloud.account(account) != null && AccountBind.textCode(tel, zone) != null ? AccountCloud.OK
						: AccountCloud.FAILED;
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

	/** LAN discovery: the devices on the phone's Wi-Fi answer through HandlerDiscover (DeviceCloud). */
	@Implementation
	protected int lib360StartDevDiscover() {
		if (Cloud.libRunState == 0) {
			DeviceCloud.startDiscovery();
		}
		return Cloud.libRunState;
	}

	@Implementation
	protected int lib360StopDevDiscover() {
		DeviceCloud.stopDiscovery();
		return 0;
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

	/** Stops the device-list request: one still waiting for the cloud is dropped. */
	@Implementation
	protected int stopGetInternetDevList() {
		AccountCloud.cancel();
		return 0;
	}

	/** A device's net info from its signal server (EnvNet): devID comes in the account slot, the user in the host slot. */
	@Implementation
	protected String D360GetPUANetInfo(String account, String signSvr, int signPort, String host, String playerWanIP,
			int playerWanPort, int playerNatType, String uniqueIdentfier, int recTimeout, int sendTimeout) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return "error";
		}
		return DeviceCloud.puaNetInfo(host, account);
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
		DeviceCloud.stopDiscovery();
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

	/** Where the last code went: "<m>phone</m><z>zone</z>". */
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
	// ---- devices: cloud mode, run state (DeviceCloud) ----

	/** A device on the LAN, bound to user, goes to cloud (360) mode: 0, or a negative error. */
	@Implementation
	protected int ChangeTo360Device(String devID, String uniqueIdentifier, int connectType, String signSvrIP,
			int signSvrPort, String user, int timeout, boolean isUdp, String phoneID, boolean isClient, String userIp,
			String devType, int listenPort) {
		return DeviceCloud.toCloudMode(devID, user);
	}

	/** The device's run state and the time its configuration last changed ({"runstate" : {...} }), or null. */
	@Implementation
	protected String lib360GetConfigLastModified(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag) {
		return DeviceCloud.runState(user, password, devID);
	}

	/**
	 * Alarm history of the account in item (user/password) after item's tid, or from its start
	 * time when the tid is 0: one page through HandlerNetWork.intenetDevAlarmInfoList (status 1),
	 * or status -500 for an unknown account.
	 */
	@Implementation
	protected boolean lib360GetDevAlarmListEx(DevAlarmList item, boolean async, int timeout) {
		String msg = AlarmCloud.list(item.getUser(), item.getPassword(), item.getTid(), item.getStartTime());
		HandlerNetWork.intenetDevAlarmInfoList(msg, msg == null ? DeviceCloud.ERR_LOGIN : 1);
		return msg != null;
	// ---- video (VideoCloud): live streams, SD-card playback, talk and pan/tilt ----

	}

	/** Live video over the internet for an account that owns (or was shared) the device. */
	@Implementation
	protected int New360InternetGetStream(String devID, String signSvr, int signPort, String userName,
			String password, int videoChannel, String phoneId, int connecType, int connectTimeout, int lastVideoFrame,
			int videoFormat, boolean upnpEnabled, String upnpUrl, int upnpPort, String deviceIdentifier,
			String clientVersion, int clientLowerVersion) {
		Cloud.Account a = Cloud.account(userName);
		if (a == null || !a.password.equals(password) || !a.devIDs.contains(devID)) {
			return DeviceCloud.ERR_LOGIN;
		}
		return VideoCloud.openLive(devID, videoChannel, videoFormat, deviceIdentifier, false);
	}

	/** Live video of a generation-2 device over its signal server (the SDK's P2PManager), for the account's devices. */
	@Implementation
	protected int lib360InternetGetStream(String devID, String svr, int port, String user, String password,
			int channel, String phoneID, int streamType, int timeout, int recFps) {
		Cloud.Account a = Cloud.account(user);
		if (a == null || !a.password.equals(password) || !a.devIDs.contains(devID)) {
			return DeviceCloud.ERR_LOGIN;
		}
		return VideoCloud.openLive(devID, channel, streamType, phoneID, false);
	}

	/** Live video straight from the camera on the same LAN. */
	@Implementation
	protected int New360LANStartGetStream(String devID, int videoChannel, int streamType, int recTimeout,
			boolean isClinet, String lanIp, int lanPort, String lanMac) {
		return VideoCloud.openLive(devID, videoChannel, streamType, null, false);
	}

	@Implementation
	protected int New360InternetStopStream(String devID) {
		VideoCloud.stop();
		return 0;
	}

	@Implementation
	protected int New360LANStopStream(String devID, int videoChannel, int flag, int streamType) {
		VideoCloud.stop();
		return 0;
	}

	/** A recording of the camera's SD card from startTime ("yyyy-MM-dd HH:mm:ss", phone time). */
	@Implementation
	protected boolean NewD360GetSDStream(String svr, String phoneName, String devkey, int port, String devid,
			int channel, String devkey2, String startTime, int timeout, int type, int isP2P, int flag) {
		try {
			long start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(startTime)
					.getTime() / 1000;
			return VideoCloud.openSD(devid, channel, start, phoneName) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	@Implementation
	protected int lib360SendSpeak(byte[] btData, int len) {
		// sendSpeak reads 1 as a failed send
		return VideoCloud.talk(len) < 0 ? 1 : 0;
	}

	@Implementation
	protected int New360LANSendSpeak(byte[] btData, int len, int channel) {
		return VideoCloud.talk(len);
	}

	@Implementation
	protected int New360WANSendSpeak(byte[] btData, int len, int channel) {
		return VideoCloud.talk(len);
	}

	/** Turns the camera: command 1-8, or a Pelco-D command in svrKey (second generation). */
	@Implementation
	protected int New360PTZControl(String devID, int channel, String svrKey, int command, int speed,
			String devKey, String svr, String user, int recTimeout, int port, int p2p, int flag, String host, int zone,
			int term) {
		return VideoCloud.ptz(devID, svrKey, command);
	// ---- account settings: phones, lock, user info, password, push, alarms (AccountCloud) ----

	}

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
		if (AccountCloud.reach(15000) != AccountCloud.REACHED) {
			return false;
		}
		// a lock card's push ("devID:zone+card") is kept by the hub's store
		return uniqueId != null && uniqueId.indexOf(':') > 0 ? SmartCloud.setPush(user, password, phoneID, uniqueId, bind == 1)
				: AccountCloud.setPush(user, password, phoneID, uniqueId, bind == 1) == AccountCloud.OK;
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

	/** Cancels the police service of devID at alarmAddress; the codes of New360GetRegisterPoliceService. */
	@Implementation
	protected int New360UnRegisterPoliceService(String svr, int port, String user, String password, String phoneID,
			String devID, String alarmAddress, int recTimeout, int sendTimeout) {
		if (AccountCloud.reach(recTimeout) != AccountCloud.REACHED) {
			return AccountCloud.FAILED;
		}
		return AccountCloud.unregisterPolice(user, password, devID, alarmAddress);
	}

	/** Binds devid to the account (user + password as devkey). */
	@Implementation
	protected boolean New360AddSubUserDevice(String svr, int port, String account, String devkey, String phoneid,
			String devid) {
		return AccountCloud.reach(15000) == AccountCloud.REACHED && DeviceCloud.bind(account, devkey, devid);
	}

	/** The alarm host's remote (RemoteCloud): arm, disarm, SOS or mute on a device the user may control. */
	@Implementation
	protected boolean lib360CancelCurrentAlarm(String svr, String user, int port, String password, int channel,
			String devID, int recTimeout, int sendTimeout, int flag, int alarmType) {
		return RemoteCloud.command(user, password, devID, alarmType);
	}
}
