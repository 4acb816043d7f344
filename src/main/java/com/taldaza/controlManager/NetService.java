package com.taldaza.controlManager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import com.libSingleDev.LibSingleDev;
import com.sellavio.bean.DevListInfo;
import com.sellavio.common.AX2MULSetInfo;
import com.sellavio.common.AxV2GetStream;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.D360SDSessionInfo;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.InternetSetInfo;
import com.sellavio.common.SendBroadcast;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.lib360.video.Ax2AVStreamMontor;
import com.sellavio.lib360.video.HandlerSystemEnv;
import com.sellavio.util.GxsUtil;
import com.syvorix.lib360net.net.HandlerVideo;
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
			BroadcastType.B_InternetConnectDeviceStream_REQ,
			BroadcastType.B_ConnectDeviceStream_REQ,
			BroadcastType.B_AXV2GetStream_REQ,
			BroadcastType.B_PlayBackControl_REQ,
			BroadcastType.B_PTZControl_REQ,
			BroadcastType.B_AXV2PtzControl_REQ,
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
		worker.shutdown();
		UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " stopped");
		super.onDestroy();
	}
}
