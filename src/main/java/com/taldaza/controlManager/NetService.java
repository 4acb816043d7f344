package com.taldaza.controlManager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.syvorix.lib360net.Util.UtilYF;

/**
 * Background service the SDK keeps running between LibAnxinVideo.InitSystemSDK and
 * LogoutSystem, so the SDK's network threads live on while the app is in the background.
 */
public class NetService extends Service {
	private static final String TAG = "sdkNetService";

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
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " stopped");
		super.onDestroy();
	}
}
