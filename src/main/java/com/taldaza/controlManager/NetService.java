package com.taldaza.controlManager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.libnew.LibSecurity.ElectricDevice;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.TerminalParam;
import com.syvorix.lib360net.Data.TestData;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Util.Tools;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.syvorix.lib360net.net.LibNet360;

import com.libmul.LibMulDev;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.AllParam;
import com.sellavio.common.DevLoction;
import com.sellavio.common.FileUtil;
import com.taldaza.SDKXML.DevCfgInfoPullParer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background service the SDK keeps running between LibAnxinVideo.InitSystemSDK and
 * LogoutSystem. It is the request service: it receives the B_*_REQ broadcasts the screens send
 * through GetuiApplication.sendbroadcast and turns each into the LibNet360 call that its name and
 * arguments match, on a worker thread; the answers come back through the library's callbacks.
 */
public class NetService extends Service {
	private static final String TAG = "sdkNetService";

	/** The requests this service handles. */
	private static final String[] ACTIONS = {
		BroadcastType.B_RequestPhoneLoginVerify_REQ,
		BroadcastType.B_VerifyTerminal_REQ,
		BroadcastType.B_ExitSystem_REQ,
		BroadcastType.B_GetVerifyCode_REQ,
		BroadcastType.B_RegisterUser_REQ,
		BroadcastType.B_ResetPassword_REQ,
		BroadcastType.B_SetParam_REQ, BroadcastType.B_GetLastConfig_REQ, BroadcastType.B_StopSendParam_REQ,
		BroadcastType.B_Reboot_REQ, BroadcastType.B_FromUserDelDev_REQ, BroadcastType.B_ElectricDevSetName_REQ,
		BroadcastType.B_AXV2SetAlarm_REQ, BroadcastType.B_AXV2GetAlarm_REQ,
			BroadcastType.B_ReferAlarmInfoList_REQ,
			BroadcastType.B_GetElectricDevAlarm_REQ,
		BroadcastType.B_CancelCurrentAlarm_REQ,
	};

	private final ExecutorService worker = Executors.newSingleThreadExecutor();

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			Bundle extras = intent.getExtras();
			String data = "";
			if (extras != null) {
				for (String key : extras.keySet()) {
					Object value = extras.get(key);
					data = value == null ? "" : value.toString();
				}
			}
			final String payload = data;
			worker.execute(new Runnable() {
				@Override
				public void run() {
					UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " " + action + " " + payload);
					handle(action, payload, payload.split("%", -1));
				}
			});
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		for (String action : ACTIONS) {
			filter.addAction(action);
		}
		registerReceiver(receiver, filter);
	}

	/** One request: f holds the %-separated fields of its payload. */
	private void handle(String action, String payload, String[] f) {
		LibNet360 ln360 = LibNet360.getInstance();
		if (action.equals(BroadcastType.B_RequestPhoneLoginVerify_REQ)) {
			// The terminal lock kept this phone out (login -400): the cloud texts the account's
			// phone a login code for it (GetTermianlDesPhone then names that phone).
			TerminalParam tp = GlobalArea.getTerminalParam();
			int ret = ln360.TerminalLockWork(GlobalArea.LoginSvr, GlobalArea.LoginPort, tp.getUser(), tp.getPassword(),
					tp.getIdentifier(), 1, TestData.recTimeout, TestData.sendTimeout);
			answer(BroadcastType.B_RequestPhoneLoginVerify_RESP, BroadcastType.I_RequestPhoneLoginVerify, ret);
		}
		if (action.equals(BroadcastType.B_VerifyTerminal_REQ)) {
			// This phone (identifier, named by its model) becomes a login terminal with the code.
			TerminalParam tp = GlobalArea.getTerminalParam();
			int ret = ln360.UpdateTerminalPhoneInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, tp.getUser(),
					tp.getPassword(), tp.getVerifyCode(), tp.getIdentifier(), tp.getDsc(), 1, TestData.recTimeout);
			answer(BroadcastType.B_VerifyTerminal_RESP, BroadcastType.I_VerifyTerminal, ret);
		}
		if (action.equals(BroadcastType.B_ExitSystem_REQ)) {
			// The user leaves the app: the device-list refresh and the library stop.
			ln360.stopIntenetGetDevList();
			ln360.lib360Stop(1);
		}
		if (action.equals(BroadcastType.B_ReferAlarmInfoList_REQ)) {
			// The query (account, tid or start time) was stored in GlobalArea before the request;
			// the list comes back through HandlerNetWork.intenetDevAlarmInfoList.
			ln360.lib360GetDevAlarmListEx(GlobalArea.getDevAlarmList(), false, 30);
		}
		if (action.equals(BroadcastType.B_GetElectricDevAlarm_REQ) && f.length >= 3) {
			// "id%start%end": the meter's alarms in that time, saved by LibJson, answered "YES%id".
			String msg = ElectricDevice.getInstance().libGetElectricDeviceAlarm(GlobalArea.LoginUser,
					GlobalArea.LoginPassword, f[0], f[1], f[2]);
			if (msg != null) {
				LibJson.getInstance().pareElectricAlarmInfo(msg);
			}
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_GetElectricDevAlarm_RESP,
					BroadcastType.I_GetElectricDevAlarm, (msg != null ? "YES%" : "NO%") + f[0]);
		}
		handleAccount(action, f, ln360);
		handleSettings(action, payload, f, ln360);
		handleSharing(action, ln360);
	}

	/** Replies "YES%0" for a native result of 0, else "NO%<result>". */
	private void answer(String action, String key, int ret) {
		SendBroadcast.getInstance().sendBroadcastAPI(action, key, ret == 0 ? "YES%0" : "NO%" + ret);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " started");
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		worker.shutdown();
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " stopped");
		super.onDestroy();
	}

	/** Account requests of the sign-in screens: SMS codes, register, reset password. */
	private void handleAccount(String action, String[] f, LibNet360 ln360) {
		if (action.equals(BroadcastType.B_GetVerifyCode_REQ)) {
			// type%tel%zone%account; type 0 register, 1 reset password, 2 bind a phone
			int type = Integer.parseInt(f[0]);
			if (type == 1) {
				// A reset code comes from the work server that keeps the account: once its address is
				// known the screen asks it (ToFindPassword on B_ResetPasswordReciveSvrInfo_REQ).
				initWorkSvr();
				SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_ResetPasswordReciveSvrInfo_REQ,
						BroadcastType.I_ResetPasswordReciveSvrInfo, "YES");
			} else {
				ln360.getVerifyCode(GlobalArea.topDomain, GlobalArea.topPort, f[1], type, f[3], Integer.parseInt(f[2]));
			}
		}
		if (action.equals(BroadcastType.B_RegisterUser_REQ)) {
			// user%password%code%IMEI%model%tel%zone
			ln360.registerUser(Tools.fromDomainGetIp(GlobalArea.topDomain), GlobalArea.topPort, f[0], f[1], f[2], f[3],
					f[4], f[5], Integer.parseInt(f[6]));
		}
		if (action.equals(BroadcastType.B_ResetPassword_REQ)) {
			// zone+phone%new password%code, to the work server the code came from
			initWorkSvr();
			ln360.resetPassword(Tools.fromDomainGetIp(EnvBuffer.workSvr), EnvBuffer.workPort, f[0], f[1], f[2]);
		}
	}

	/** The work server of this session; before any login, the (dealer's) top server. */
	private static void initWorkSvr() {
		EnvBuffer.initEnv();
		if (EnvBuffer.workSvr == null || EnvBuffer.workSvr.length() == 0) {
			EnvBuffer.workSvr = GlobalArea.topDomain;
			EnvBuffer.workPort = GlobalArea.topPort;
		}
	}

	/** Device-settings requests: parameters, configuration, reboot, removal, names, alarm control. */
	private void handleSettings(String action, String payload, String[] f, LibNet360 ln360) {
		SendBroadcast resp = SendBroadcast.getInstance();
		if (action.equals(BroadcastType.B_SetParam_REQ)) {
			// device settings: the xml and tag the screen left in GlobalArea; "YES|NO%tag%state"
			AllParam p = GlobalArea.getAllParam();
			boolean ok = ln360.lib360SetParamInfo(svr(p), p.getUser(), port(p), p.getPassword(), 0, p.getDevID(),
					30, 30, 0, p.getXml());
			resp.sendBroadcastAPI(BroadcastType.B_SetParam_RESP, BroadcastType.I_SetParam,
					(ok ? "YES" : "NO") + "%" + p.getInstructID() + "%" + p.getState());
		}
		if (action.equals(BroadcastType.B_GetLastConfig_REQ)) {
			// the device's configuration: stored as <devID>.xml, parsed, then B_CFGUpdate_RESP(devID)
			AllParam p = GlobalArea.getAllParam();
			String xml = ln360.lib360GetAllParamInfo(svr(p), p.getUser(), port(p), p.getPassword(), 0, p.getDevID(),
					30, 30, 0);
			if (xml != null && saveConfig(p.getDevID(), xml)) {
				try {
					new DevCfgInfoPullParer().ParserDeviceCofigString(xml, p.getDevID());
				} catch (RuntimeException e) {
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " bad config of " + p.getDevID() + ": " + e);
				}
			}
		}
		if (action.equals(BroadcastType.B_StopSendParam_REQ)) {
			ln360.lib360CancelParam();
		}
		if (action.equals(BroadcastType.B_Reboot_REQ)) {
			AllParam p = GlobalArea.getAllParam();
			boolean ok = ln360.lib360Reboot(svr(p), p.getUser(), port(p), p.getPassword(), 0, p.getDevID(), 30, 30, 0);
			resp.sendBroadcastAPI(BroadcastType.B_Reboot_RESP, BroadcastType.I_Reboot, ok ? "YES" : "NO");
		}
		if (action.equals(BroadcastType.B_FromUserDelDev_REQ) && f.length >= 3) {
			// user%password%devID: the device leaves the account
			boolean ok = ln360.New360DelSubUserDevice(GlobalArea.LoginSvr, GlobalArea.LoginPort, f[0], f[1],
					GlobalArea.getPhoneID(), f[2]);
			resp.sendBroadcastAPI(BroadcastType.B_FromUserDelDev_RESP, BroadcastType.I_FromUserDelDev,
					ok ? "YES%0" : "NO%-1");
		}
		if (action.equals(BroadcastType.B_ElectricDevSetName_REQ) && f.length >= 2) {
			// devID%name of an electric (power-GSM) device
			DevLoction dl = new DevLoction();
			dl.setDevID(f[0]);
			dl.setLocation(payload.substring(f[0].length() + 1));
			boolean ok = ln360.lib360SetDevLoctiony(dl);
			resp.sendBroadcastAPI(BroadcastType.B_ElectricDevSetName_RESP, BroadcastType.I_ElectricDevSetName,
					(ok ? "YES%" : "NO%") + f[0]);
		}
		if (action.equals(BroadcastType.B_AXV2SetAlarm_REQ) || action.equals(BroadcastType.B_AXV2GetAlarm_REQ)) {
			// alarm-control mode of a multi-channel device (AX2MULSetInfo in GlobalArea): "YES%mode" or "NO%code"
			AX2MULSetInfo i = GlobalArea.getAX2MULSetInfo();
			boolean set = action.equals(BroadcastType.B_AXV2SetAlarm_REQ);
			int ret = set ? LibMulDev.getInstance().SetAlarmControl(i.getDevID(), i.getUser(), i.getPassword(), i.getEnable())
					: LibMulDev.getInstance().GetAlarmControl(i.getDevID(), i.getUser(), i.getPassword());
			String answer = ret < 0 ? "NO%" + ret : "YES%" + (set ? i.getEnable() : ret);
			if (set) {
				resp.sendBroadcastAPI(BroadcastType.B_AXV2SetAlarm_RESP, BroadcastType.I_AXV2SetAlarm, answer);
			} else {
				resp.sendBroadcastAPI(BroadcastType.B_AXV2GetAlarm_RESP, BroadcastType.I_AXV2GetAlarm, answer);
			}
		}
	}

	/** Requests of the sharing screens and the alarm host's remote. */
	private void handleSharing(String action, LibNet360 ln360) {
		if (action.equals(BroadcastType.B_CancelCurrentAlarm_REQ)) {
			// remote command (1 SOS, 2 mute, 4 disarm, 8 arm) the remote screen left in GlobalArea,
			// instructID "devID%command": "YES|NO%result%devID%command"
			AllParam p = GlobalArea.getAllParam();
			boolean ok = ln360.lib360CancelCurrentAlarm(svr(p), p.getUser(), port(p), p.getPassword(), 0,
					p.getDevID(), 30, 30, 0, p.getRemoteState());
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_CancelCurrentAlarm_RESP,
					BroadcastType.I_CancelCurrentAlarm, (ok ? "YES%0%" : "NO%-1%") + p.getInstructID());
		}
	}

	/** The address a device request goes to: the relay on the internet (mode 1), else the LAN address. */
	private static String svr(AllParam p) {
		return p.getMode() == 1 ? p.getTransIP() : p.getLocalIp();
	}

	private static int port(AllParam p) {
		return p.getMode() == 1 ? p.getTransport() : p.getMsgPort();
	}

	/** Keeps a device's configuration where the screens read it (FileUtil.getDevMXLPath()). */
	private static boolean saveConfig(String devID, String xml) {
		try (FileOutputStream out = new FileOutputStream(FileUtil.getDevMXLPath() + devID + ".xml")) {
			out.write(xml.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " config of " + devID + " not saved: " + e);
			return false;
		}
	}
}
