package com.taldaza.controlManager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.sellavio.common.BroadcastType;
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
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;
import com.taldaza.SDKXML.DevCfgInfoPullParer;

import java.io.FileOutputStream;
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
		BroadcastType.B_GetTerminalList_REQ,
		BroadcastType.B_OpenOrCloseTerminalLock_REQ,
		BroadcastType.B_UpdateTerminalInfoDsc_REQ,
		BroadcastType.B_DeleteTerminal_REQ,
		BroadcastType.B_UpdateTerminalInfo_REQ,
		BroadcastType.B_GetVerifyCode_REQ,
		BroadcastType.B_DefaultPushSet_REQ,
		BroadcastType.B_DelBindPushService_REQ,
		BroadcastType.B_ReferAlarmInfoList_REQ,
		BroadcastType.B_CFGUpdate_REQ,
		BroadcastType.B_GetPoliceService_REQ,
		BroadcastType.B_ResourcesRecovery_REQ,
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
		if (action.equals(BroadcastType.B_GetVerifyCode_REQ) && f.length >= 4 && f[0].equals("2")) {
			// "2%tel%zone%account": a code to the account's bound phone tel (the answer comes
			// from the library, HandlerNetWork.onBackVerifyCode)
			ln360.getVerifyCode(GlobalArea.LoginSvr, GlobalArea.LoginPort, f[1], 2, f[3], Integer.parseInt(f[2]));
		}
		if (action.equals(BroadcastType.B_DefaultPushSet_REQ)) {
			// Alarm push of one device to this phone on or off: "YES%devID" / "NO%devID".
			PushParam pp = GlobalArea.getPushParam();
			boolean ok = ln360.New360SetBindService(GlobalArea.LoginSvr, GlobalArea.LoginPort, pp.getUser(),
					pp.getPassword(), pp.getKeyID(), pp.getDevID(), pp.isState() ? 1 : 0);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_DefaultPushSet_RESP,
					BroadcastType.I_DefaultPushSet, (ok ? "YES%" : "NO%") + pp.getDevID());
		}
		if (action.equals(BroadcastType.B_DelBindPushService_REQ)) {
			// "user%password%phoneID": no more alarm push to this phone (log out)
			boolean ok = f.length >= 3 && ln360.New360SetBindService(GlobalArea.LoginSvr, GlobalArea.LoginPort,
					f[0], f[1], f[2], "", 0);
			SendBroadcast.getInstance().sendBroadcastAPI(BroadcastType.B_DelBindPushService_RESP,
					BroadcastType.I_DelBindPushService, ok ? "YES" : "NO");
		}
		if (action.equals(BroadcastType.B_ReferAlarmInfoList_REQ)) {
			// The alarms after the query's tid (GlobalArea's DevAlarmList); the answer is
			// B_ReferAlarmInfoList_RESP from HandlerNetWork.intenetDevAlarmInfoList.
			DevAlarmList dal = new DevAlarmList();
			dal.setDevAlarmList(GlobalArea.getDevAlarmList());
			if (dal.getUser() == null || dal.getUser().length() == 0) {
				dal.setUser(GlobalArea.LoginUser);
			}
			if (dal.getPassword() == null || dal.getPassword().length() == 0) {
				dal.setPassword(GlobalArea.LoginPassword);
			}
			ln360.lib360GetDevAlarmListEx(dal, false, TestData.recTimeout);
		}
		if (action.equals(BroadcastType.B_CFGUpdate_REQ)) {
			// The configuration of each device of the account, once the device list is known.
			Thread cfg = new Thread(TAG + "CFG") {
				public void run() {
					updateConfigs();
				}
			};
			cfg.setDaemon(true);
			cfg.start();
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

	/**
	 * Waits up to 30 s for the account's device list, then saves each device's configuration as
	 * "<ID>.xml" and stores it (DevCfgInfoPullParer, which answers B_CFGUpdate_RESP devID).
	 */
	private static void updateConfigs() {
		try {
			for (int i = 0; i < 60 && LanDeviceList.getInternetDeviceListLength() == 0; i++) {
				Thread.sleep(500);
			}
		} catch (InterruptedException e) {
			return;
		}
		LibNet360 ln360 = LibNet360.getInstance();
		for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++) {
			String devID = LanDeviceList.getInternetDeviceListNode(i).getDevID();
			String xml = ln360.lib360GetAllParamInfo(GlobalArea.LoginSvr, GlobalArea.LoginUser, GlobalArea.LoginPort,
					GlobalArea.LoginPassword, 0, devID, TestData.recTimeout, TestData.sendTimeout, 0);
			if (!UtilYF.StringValidity(TAG, TAG + UtilYF.getLineInfo(), xml)) {
				continue;
			}
			try {
				FileOutputStream out = new FileOutputStream(FileUtil.getDevMXLPath() + devID + ".xml");
				out.write(xml.getBytes("UTF-8"));
				out.close();
			} catch (Exception e) {
				UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " " + devID + ".xml " + e);
				continue;
			}
			new DevCfgInfoPullParer().ParserDeviceCofigString(xml, devID);
		}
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
}
