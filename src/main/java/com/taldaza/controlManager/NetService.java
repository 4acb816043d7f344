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
import com.syvorix.lib360net.Util.UtilYF;
import com.syvorix.lib360net.lib.LibJson;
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
			BroadcastType.B_ReferAlarmInfoList_REQ,
			BroadcastType.B_GetElectricDevAlarm_REQ,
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
