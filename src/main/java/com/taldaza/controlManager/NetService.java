package com.taldaza.controlManager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.dalneTia.DalneTia;
import com.libnew.LibSecurity.ElectricDevice;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.ChangDeviceMode;
import com.sellavio.common.DevAlarmList;
import com.sellavio.common.FileUtil;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.PushParam;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.TerminalInfo;
import com.sellavio.common.TerminalParam;
import com.syvorix.lib360net.Data.LanDeviceList;
import com.syvorix.lib360net.Data.TerminalList;
import com.syvorix.lib360net.Data.TestData;
import com.syvorix.lib360net.Data.EnvBuffer;
import com.syvorix.lib360net.Util.Tools;
import com.libSingleDev.LibSingleDev;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.D360SDSessionInfo;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.Ax2AVStreamMontor;
import com.sellavio.lib360.video.HandlerSystemEnv;
import com.sellavio.util.GxsUtil;
import com.syvorix.lib360net.net.HandlerVideo;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
import com.syvorix.lib360net.net.LibNet360;
import com.taldaza.SDKXML.DevCfgInfoPullParer;

import com.libmul.LibMulDev;
import com.sellavio.common.AllParam;
import com.sellavio.common.DevLoction;
import com.sellavio.common.FileUtil;
import com.sellavio.common.PushParam;
import com.sellavio.util.GxsUtil;
import com.taldaza.SDKXML.DevCfgInfoPullParer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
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
		BroadcastType.B_InternetConnectDeviceStream_REQ,
		BroadcastType.B_ConnectDeviceStream_REQ,
		BroadcastType.B_AXV2GetStream_REQ,
		BroadcastType.B_PlayBackControl_REQ,
		BroadcastType.B_PTZControl_REQ,
		BroadcastType.B_AXV2PtzControl_REQ,
		BroadcastType.B_GetTerminalList_REQ,
		BroadcastType.B_OpenOrCloseTerminalLock_REQ,
		BroadcastType.B_UpdateTerminalInfoDsc_REQ,
		BroadcastType.B_DeleteTerminal_REQ,
		BroadcastType.B_UpdateTerminalInfo_REQ,
		BroadcastType.B_DelBindPushService_REQ,
		BroadcastType.B_CFGUpdate_REQ,
		BroadcastType.B_GetPoliceService_REQ,
		BroadcastType.B_ResourcesRecovery_REQ,
		BroadcastType.B_CancelCurrentAlarm_REQ,
		BroadcastType.B_AddDevToUser_REQ,
		BroadcastType.B_DefaultPushSet_REQ, BroadcastType.B_SetSingleAlarmPush_REQ, BroadcastType.B_GetSingleDevPush_REQ,
		BroadcastType.B_ChangeTo360Device_REQ,
		BroadcastType.B_StopCFGUpdate_REQ,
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
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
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
		handleVideo(action, f, ln360);
		handleDevices(action, f, ln360);
		handleMain(action, f, ln360);
		handleAddDev(action, f, ln360);
		handlePush(action, payload, f, ln360);
		handleSharing(action, ln360);
	}

	/** Requests of the main screen and the account settings: phones, push, configuration, sign-out. */
	private void handleMain(String action, String[] f, LibNet360 ln360) {
		if (action.equals(BroadcastType.B_GetTerminalList_REQ)) {
			// The account's phones (and its user info, B_NotifyUserInfo_REQ); "YES%0" when this
			// phone is the main phone, "NO%-400" for another phone.
			TerminalParam tp = GlobalArea.getTerminalParam();
			int ret = ln360.GetUser360BindList(GlobalArea.LoginSvr, GlobalArea.LoginPort, tp.getUser(), tp.getPassword(),
					tp.getIdentifier(), TestData.recTimeout, TestData.sendTimeout);
			SendBroadcast.getInstance().sendPhonelist(ret == 0 ? "YES%0" : "NO%" + ret);
		}
		if (action.equals(BroadcastType.B_OpenOrCloseTerminalLock_REQ)) {
			TerminalParam tp = GlobalArea.getTerminalParam();
			int ret = ln360.enableTerminalLock(GlobalArea.LoginSvr, GlobalArea.LoginPort, tp.getUser(), tp.getPassword(),
					tp.getIdentifier(), "", tp.isEnable() ? 1 : 0, TestData.recTimeout);
			answer(BroadcastType.B_OpenOrCloseTerminalLock_RESP, BroadcastType.I_OpenOrCloseTerminalLock, ret);
		}
		if (action.equals(BroadcastType.B_UpdateTerminalInfoDsc_REQ)) {
			// The phone the list row bindID stands for gets the name dsc.
			TerminalParam tp = GlobalArea.getTerminalParam();
			String phoneID = terminalPhoneID(tp.getBindID());
			int ret = phoneID == null ? -1 : ln360.UpdateTerminalPhoneInfoDsc(GlobalArea.LoginSvr, GlobalArea.LoginPort,
					tp.getUser(), tp.getPassword(), 1, phoneID, tp.getDsc(), TestData.recTimeout, 0);
			answer(BroadcastType.B_UpdateTerminalInfoDsc_RESP, BroadcastType.I_UpdateTerminalInfoDsc, ret);
		}
		if (action.equals(BroadcastType.B_DeleteTerminal_REQ)) {
			TerminalParam tp = GlobalArea.getTerminalParam();
			String phoneID = terminalPhoneID(tp.getBindID());
			int ret = phoneID == null ? -1 : ln360.DeleteTerminalPhone(GlobalArea.LoginSvr, GlobalArea.LoginPort,
					tp.getUser(), tp.getPassword(), phoneID, TestData.recTimeout, TestData.sendTimeout,
					GlobalArea.VersionControl.ordinal());
			answer(BroadcastType.B_DeleteTerminal_RESP, BroadcastType.I_DeleteTerminal, ret);
		}
		if (action.equals(BroadcastType.B_UpdateTerminalInfo_REQ)) {
			// This phone sends the code texted to the bound phone (becomes the main phone); the
			// reply carries the caller's tag: "YES%0%tag" or "NO%code%tag".
			TerminalParam tp = GlobalArea.getTerminalParam();
			int ret = ln360.UpdateTerminalPhoneInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort, tp.getUser(),
					tp.getPassword(), tp.getVerifyCode(), tp.getIdentifier(), tp.getDsc(), 1, TestData.recTimeout);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_UpdateTerminalInfo_RESP,
					BroadcastType.I_UpdateTerminalInfo, (ret == 0 ? "YES%0" : "NO%" + ret) + "%" + tp.getRetCode());
		}
		if (action.equals(BroadcastType.B_DelBindPushService_REQ)) {
			// "user%password%phoneID": no more alarm push to this phone (log out)
			boolean ok = f.length >= 3 && ln360.New360SetBindService(GlobalArea.LoginSvr, GlobalArea.LoginPort,
					f[0], f[1], f[2], "", 0);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_DelBindPushService_RESP,
					BroadcastType.I_DelBindPushService, ok ? "YES" : "NO");
		}
		if (action.equals(BroadcastType.B_CFGUpdate_REQ)) {
			// The devices' run states and configurations, from when the device list is known on
			// (the config watch, see handleDevices).
			startConfigWatch();
		}
		if (action.equals(BroadcastType.B_GetPoliceService_REQ) && f.length >= 3) {
			// "user%password%phoneID": the devices' police service (DevPoliceServiceList)
			int ret = ln360.New360GetRegisterPoliceService(GlobalArea.LoginSvr, GlobalArea.LoginPort, f[0], f[1], f[2],
					TestData.recTimeout, TestData.sendTimeout);
			answer(BroadcastType.B_GetPoliceService_RESP, BroadcastType.I_GetPoliceService, ret);
		}
		if (action.equals(BroadcastType.B_ResourcesRecovery_REQ)) {
			// Signed out: the device-list refresh stops and the library logs out of the cloud.
			ln360.stopIntenetGetDevList();
			ln360.IntenetExit();
		}
	}

	/** The phone (IMEI) of the terminal list row bindID, or null when the list has no such row. */
	private static String terminalPhoneID(int bindID) {
		for (int i = 0; i < TerminalList.getTerminalInfoListLength(); i++) {
			TerminalInfo t = TerminalList.getTerminalInfoListNode(i);
			if (t != null && String.valueOf(bindID).equals(t.getId())) {
				return t.getImei();
			}
		}
		return null;
	}

	/** Replies "YES%0" for a native result of 0, else "NO%<result>". */
	private void answer(String action, String key, int ret) {
		SendBroadcast.getInstance().sendBroadcastAPI(action, key, ret == 0 ? "YES%0" : "NO%" + ret);
	}

	/** Video requests of the player: streams, SD-card playback, camera turning. */
	private void handleVideo(String action, String[] f, LibNet360 ln360) {
		if (action.equals(BroadcastType.B_InternetConnectDeviceStream_REQ)) {
			// live video, or a recording from a time, of the device the screen put in
			// GetuiApplication (InternetSetInfo), over the internet
			InternetSetInfo info = GetuiApplication.getInternetSetInfo();
			HandlerVideo.streamOnLan = false;
			HandlerVideo.streamChn = info.getChn();
			int ret;
			if (info.isCurrentSdFile()) {
				ret = ln360.NewD360GetSDStream(GlobalArea.LoginSvr, GlobalArea.getPhoneID(), GetuiApplication.PassWord,
						GlobalArea.LoginPort, info.getDevID(), info.getChn(), GetuiApplication.PassWord,
						info.getCurrentPlayTime(), 10000, info.getStreamType(), 1, 0) ? 0 : -1;
			} else {
				GlobalArea.internetVideoConnectMode = info.getMode();
				ret = ln360.New360InternetGetStream(info.getDevID(), GlobalArea.LoginSvr, GlobalArea.LoginPort,
						GetuiApplication.UserName, GetuiApplication.PassWord, info.getChn(), GlobalArea.getPhoneID(),
						info.getMode(), 10000, 0, info.getStreamType(), false, "", 0, info.getSecurityUser(),
						"V1.0.3", 0);
			}
			reportStream(ret);
		} else if (action.equals(BroadcastType.B_ConnectDeviceStream_REQ)) {
			// "ip%vport%chn%streamType%sd%time%0%IMEI": video of the camera at ip on the LAN
			DevListInfo lan = lanDevice(f[0], f.length > 1 ? f[1] : "");
			if (lan == null || f.length < 8) {
				reportStream(-1);
				return;
			}
			int chn = toInt(f[2]);
			HandlerVideo.streamOnLan = true;
			HandlerVideo.streamChn = chn;
			int ret;
			if (f[4].equals("1")) {
				ret = ln360.NewD360GetSDStream(f[0], f[7], GetuiApplication.PassWord, lan.getVport(), lan.getDevID(), chn,
						GetuiApplication.PassWord, f[5], 10000, toInt(f[3]), 0, 0) ? 0 : -1;
			} else {
				ret = ln360.New360LANStartGetStream(lan.getDevID(), chn, toInt(f[3]), 10000, true, f[0], lan.getVport(),
						lan.getEth_mac());
			}
			reportStream(ret);
		} else if (action.equals(BroadcastType.B_AXV2GetStream_REQ)) {
			// AX2 stream of GlobalArea.getAxV2GetStream(): its receive thread runs until stopped
			final AxV2GetStream s = GlobalArea.getAxV2GetStream();
			HandlerSystemEnv.aX2GetStreamThreadExitState = false;
			new Thread("AX2GetStream") {
				public void run() {
					LibSingleDev dev = LibSingleDev.getInstance();
					dev.libSingleInit();
					int ret = dev.GetAnxinV2AVStream(s.getDevID(), s.getFwdHost(), s.getFwdPort(), s.getLocalIP(),
							s.getLocalPort(), s.getMode(), s.getChn(), s.getStreamType());
					Ax2AVStreamMontor.AX2StreamLinkState++;
					HandlerSystemEnv.aX2GetStreamThreadExitState = true;
					if (ret < 0 && ret != -4) {
						reportStream(ret);
					}
				}
			}.start();
		} else if (action.equals(BroadcastType.B_PlayBackControl_REQ)) {
			// play the SD-card recording at the time in GlobalArea.getD360SDSessionInfoControl()
			D360SDSessionInfo s = GlobalArea.getD360SDSessionInfoControl();
			boolean lan = s.getMode() == 0;
			HandlerVideo.streamOnLan = lan;
			HandlerVideo.streamChn = s.getNchn();
			boolean ok = ln360.NewD360GetSDStream(lan ? s.getLocalIp() : s.getTransIP(), GlobalArea.getPhoneID(),
					s.getPassword(), lan ? s.getMsgPort() : s.getTransport(), s.getDevID(), s.getNchn(), s.getPassword(),
					s.getPlayTime(), 10000, s.getSpeed(), lan ? 0 : 1, s.getStop());
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_PlayBackControl_RESP,
					BroadcastType.I_PlayBackControl, ok ? "YES" : "NO%-1");
		} else if (action.equals(BroadcastType.B_PTZControl_REQ)) {
			// "p2pIp%port%user%pwd%IMEI%dir%speed%dx%tag%lanIp%lanPort%mode%ID%dy"
			if (f.length < 14) {
				return;
			}
			int ret = ln360.New360PTZControl(f[12], GetuiApplication.crrect_chn, f[4], toInt(f[5]), toInt(f[6]), f[3],
					f[0], f[2], 5000, toInt(f[1]), toInt(f[11]), toInt(f[8]), f[9], toInt(f[10]), toInt(f[7]));
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_PTZControl_RESP, BroadcastType.I_PTZControl,
					f[5] + (ret >= 0 ? "%YES%" + GxsUtil.GetOneDevType(f[12]) : "%NO%" + ret));
		} else if (action.equals(BroadcastType.B_AXV2PtzControl_REQ)) {
			// the Pelco-D command of GlobalArea.getAX2MULSetInfo() for a second-generation camera
			AX2MULSetInfo s = GlobalArea.getAX2MULSetInfo();
			int ret = ln360.New360PTZControl(s.getDevID(), GetuiApplication.crrect_chn, s.getControl(), 0, 0,
					s.getPassword(), s.getMode() == 0 ? s.getLocalIp() : s.getTransIP(), s.getUser(), 5000,
					s.getMode() == 0 ? s.getMsgPort() : s.getTransport(), s.getMode(), 1, s.getLocalIp(),
					s.getMsgPort(), 0);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_AXV2PtzControl_RESP,
					BroadcastType.I_AXV2PtzControl, ret >= 0 ? "YES" : "NO%" + ret);
		}
	}

	/** A stream the library could not open reaches the player as a dropped video. */
	private static void reportStream(int ret) {
		if (ret < 0) {
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_RTVideoDisconnect_REQ,
					BroadcastType.I_RTVideoDisconnect, "0");
		}
	}

	/** The LAN device at ip (and video port vport, when given). */
	private static DevListInfo lanDevice(String ip, String vport) {
		for (DevListInfo d : GxsUtil.GET_LAN_DeviceListBUF()) {
			if (ip.equals(d.getIp()) && (vport.length() == 0 || vport.equals(String.valueOf(d.getVport())))) {
				return d;
			}
		}
		return null;
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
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
		configWatch = null;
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

	/** A device (camera, GPRS host, meter) joins the account. */
	private void handleAddDev(String action, String[] f, LibNet360 ln360) {
		SendBroadcast resp = SendBroadcast.getInstance();
		if (action.equals(BroadcastType.B_AddDevToUser_REQ) && f.length >= 3) {
			// user%password%devID: the device found on the LAN (or typed in) joins the account
			boolean ok = ln360.New360AddSubUserDevice(GlobalArea.LoginSvr, GlobalArea.LoginPort, f[0], f[1],
					GlobalArea.getPhoneID(), f[2]);
			resp.sendBroadcastAPI(BroadcastType.B_AddDevToUser_RESP, BroadcastType.I_AddDevToUser,
					ok ? "YES%0" : "NO%-1");
		}
	}

	/** Alarm push to this phone: of a device or a lock card, and the card switches of a device. */
	private void handlePush(String action, String payload, String[] f, LibNet360 ln360) {
		SendBroadcast resp = SendBroadcast.getInstance();
		if (action.equals(BroadcastType.B_DefaultPushSet_REQ)) {
			// alarm push of one device (or lock card, "devID:zone+card") to this phone (PushParam in
			// GlobalArea): "YES|NO%devID"
			PushParam p = GlobalArea.getPushParam();
			boolean ok = ln360.New360SetBindService(GlobalArea.LoginSvr, GlobalArea.LoginPort, p.getUser(),
					p.getPassword(), p.getKeyID(), p.getDevID(), p.isState() ? 1 : 0);
			resp.sendBroadcastAPI(BroadcastType.B_DefaultPushSet_RESP, BroadcastType.I_DefaultPushSet,
					(ok ? "YES%" : "NO%") + p.getDevID());
		}
		if (action.equals(BroadcastType.B_SetSingleAlarmPush_REQ) && f.length >= 3) {
			// "devID:decimal zone+card%sn%on|off": one lock card's push to this phone; "on|off%YES|NO"
			boolean ok = ln360.New360SetBindService(GlobalArea.LoginSvr, GlobalArea.LoginPort, GlobalArea.LoginUser,
					GlobalArea.LoginPassword, GlobalArea.getPhoneID(), f[0], f[2].equals("on") ? 1 : 0);
			resp.sendSetSinglePushStateResp(f[2] + "%" + (ok ? "YES" : "NO"));
		}
		if (action.equals(BroadcastType.B_GetSingleDevPush_REQ)) {
			// devID: its lock cards' push switches into ConstantVar (DalneTia's callback); "devID%YES|NO"
			int ret = DalneTia.getInstance().libGetCardPushInfo(GlobalArea.LoginSvr, GlobalArea.LoginPort,
					GlobalArea.LoginUser, GlobalArea.LoginPassword, GlobalArea.getPhoneID(), payload);
			resp.sendGetSingleDevPushStateResp(payload + "%" + (ret == 0 ? "YES" : "NO"));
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

	/** A newly bound device goes to cloud mode; the end of the configuration watch. */
	private void handleDevices(String action, String[] f, LibNet360 ln360) {
		SendBroadcast resp = SendBroadcast.getInstance();
		if (action.equals(BroadcastType.B_ChangeTo360Device_REQ)) {
			// the new device (ChangDeviceMode in GlobalArea) works through the cloud from now on:
			// "YES|NO%devID%result"
			ChangDeviceMode m = GlobalArea.getChangDeviceMode();
			int ret = ln360.ChangeTo360Device(m.getDevID(), m.getDevID(), m.getMode(), GlobalArea.LoginSvr,
					GlobalArea.LoginPort, m.getOfUser(), TestData.recTimeout, false, GlobalArea.getPhoneID(), true,
					m.getLocalIp(), m.isIs360() ? "360" : "", m.getMsgPort());
			resp.sendBroadcastAPI(BroadcastType.B_ChangeTo360Device_RESP, BroadcastType.I_ChangeTo360Device,
					(ret >= 0 ? "YES%" : "NO%") + m.getDevID() + "%" + ret);
		}
		if (action.equals(BroadcastType.B_StopCFGUpdate_REQ)) {
			configWatch = null;
		}
	}

	/** The configuration update (B_CFGUpdate_REQ until B_StopCFGUpdate_REQ or the service ends); one per process. */
	private static volatile Thread configWatch;
	private static NetService configWatcher;
	/** lastModified of each device's configuration as last fetched. */
	private final Map<String, String> configModified = new HashMap<String, String>();

	/**
	 * Asks each online device of the account list for its run state (LibJson.pareMakeTime:
	 * B_RunState_REQ) whenever the list changes and every 30 s, and fetches its configuration when
	 * it changed: saved as <devID>.xml and parsed (B_CFGUpdate_RESP).
	 */
	private void startConfigWatch() {
		if (configWatch != null && configWatcher == this) {
			return;
		}
		configWatcher = this;
		configWatch = new Thread("config-watch") {
			@Override
			public void run() {
				String checked = null;
				long next = 0;
				// until stopped, or the library stops (New360GetLibRunState -1)
				while (configWatch == this && LibNet360.getInstance().New360GetLibRunState() != -1) {
					String ids = "";
					for (DevListInfo d : GxsUtil.GETinternetDeviceListBUF()) {
						ids += d.getDevID() + d.getonlinestate() + ";";
					}
					if (!ids.equals(checked) || System.currentTimeMillis() >= next) {
						checked = ids;
						next = System.currentTimeMillis() + 30000;
						synchronized (NetService.class) {
							checkConfigs();
						}
					}
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		configWatch.setDaemon(true);
		configWatch.start();
	}

	private void checkConfigs() {
		LibNet360 ln360 = LibNet360.getInstance();
		for (DevListInfo d : GxsUtil.GETinternetDeviceListBUF()) {
			String id = d.getDevID();
			if (!"1".equals(d.getonlinestate())) {
				continue;
			}
			String state = ln360.lib360GetConfigLastModified(GlobalArea.LoginSvr, GlobalArea.LoginUser,
					GlobalArea.LoginPort, GlobalArea.LoginPassword, 0, id, TestData.recTimeout, TestData.sendTimeout, 0);
			if (state == null) {
				continue;
			}
			String modified = LibJson.getInstance().pareMakeTime(state, id);
			if (modified.equals("") || modified.equals(configModified.get(id))) {
				continue;
			}
			String xml = ln360.lib360GetAllParamInfo(GlobalArea.LoginSvr, GlobalArea.LoginUser, GlobalArea.LoginPort,
					GlobalArea.LoginPassword, 0, id, TestData.recTimeout, TestData.sendTimeout, 0);
			if (xml != null && saveConfig(id, xml)) {
				configModified.put(id, modified);
				try {
					new DevCfgInfoPullParer().ParserDeviceCofigString(xml, id);
				} catch (RuntimeException e) {
					UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " bad config of " + id + ": " + e);
				}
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
}
