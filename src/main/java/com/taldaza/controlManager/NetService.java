package com.taldaza.controlManager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.SendBroadcast;
import com.sellavio.common.TerminalParam;
import com.syvorix.lib360net.Data.TestData;
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.net.LibNet360;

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
