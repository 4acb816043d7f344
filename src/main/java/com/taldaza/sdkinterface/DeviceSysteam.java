package com.taldaza.sdkinterface;

import android.content.Context;

import com.CalneDor.interfaces.ResultComback;
import com.sellavio.SDKInterface.AlarmPlan;
import com.sellavio.SDKInterface.ChannelInfo;
import com.sellavio.SDKInterface.RecordPlan;
import com.sellavio.common.GlobalArea;
import com.syvorix.lib360net.Util.UtilYF;
import com.taldaza.sdkData.MirrorInfo;
import com.taldaza.sdkData.SDKAlarmZones;
import com.taldaza.sdkData.SDKDeviceBasicInfo;
import com.taldaza.sdkData.SDKDowloadPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's store of device configurations (parsed from the devices' configuration XML) and of
 * alarm-file download records. The store lives in memory for the session; the trailing key
 * argument of each call names the store and is not used by this implementation. Camera
 * settings that must reach the device go through the native library commonnet.
 */
public class DeviceSysteam {
	private static final String TAG = "DeviceSysteam";
	private static DeviceSysteam mInstance = null;
	private static Context mContext = null;

	/** Configuration of one device. */
	private static class DevConfig {
		SDKDeviceBasicInfo basic;
		MirrorInfo media;
		final List<AlarmPlan> alarmPlans = new ArrayList<AlarmPlan>();
		final List<SDKAlarmZones> detectors = new ArrayList<SDKAlarmZones>();
		final List<RecordPlan> recPlans = new ArrayList<RecordPlan>();
		final List<ChannelInfo> channels = new ArrayList<ChannelInfo>();
	}

	private final Map<String, DevConfig> configs = new HashMap<String, DevConfig>();
	private final List<SDKDowloadPlan> downloads = new ArrayList<SDKDowloadPlan>();

	static {
		System.loadLibrary("commonnet");
	}

	/** Sets the time-zone channel (index) of a camera; >= 0 on success. */
	private static native int SetDevTimeZone(String svr, int port, String user, String password, String phoneID,
			String devID, int index);

	public static void InitContext(Context context) {
		mContext = context;
	}

	public static synchronized DeviceSysteam getDeviceSysteam() {
		if (mInstance == null) {
			mInstance = new DeviceSysteam();
		}
		return mInstance;
	}

	private DevConfig config(String devID) {
		DevConfig c = configs.get(devID);
		if (c == null) {
			c = new DevConfig();
			configs.put(devID, c);
		}
		return c;
	}

	/** Removes everything stored for devID (before a new configuration is stored). */
	public synchronized int deleteDevInfo(String svrIP, String user, String devID, String key) {
		return configs.remove(devID) != null ? 0 : -1;
	}

	public synchronized int AddDeviceMediaInfo(String devID, Integer mirror, Integer hue, Integer saturation,
			Integer sharpness, Integer contrast, String key) {
		if (devID == null) return -1;
		MirrorInfo info = new MirrorInfo();
		info.setMirror(mirror);
		info.setHue(hue);
		info.setSaturation(saturation);
		info.setSharpness(sharpness);
		info.setContrast(contrast);
		config(devID).media = info;
		return 0;
	}

	public synchronized int AddAlarmPlan(String devID, AlarmPlan plan, String key) {
		if (devID == null || plan == null) return -1;
		config(devID).alarmPlans.add(plan);
		return 0;
	}

	public synchronized int AddSmartDetector(SDKAlarmZones zone, String key) {
		if (zone == null || zone.getDevID() == null) return -1;
		config(zone.getDevID()).detectors.add(zone);
		return 0;
	}

	public synchronized int AddRecPlan(String devID, RecordPlan plan, String key) {
		if (devID == null || plan == null) return -1;
		config(devID).recPlans.add(plan);
		return 0;
	}

	public synchronized int AddDeviceBasic(SDKDeviceBasicInfo info, String key) {
		if (info == null || info.getDevID() == null) return -1;
		config(info.getDevID()).basic = info;
		return 0;
	}

	public synchronized int AddDevChannelInfo(String devID, int chn, int nextern, int online, String name, int enable,
			String key) {
		if (devID == null) return -1;
		ChannelInfo info = new ChannelInfo();
		info.setDevID(devID);
		info.setChn(chn);
		info.setNextern(nextern);
		info.setOnline(online);
		info.setChnnelName(name);
		info.setEnable(enable);
		config(devID).channels.add(info);
		return 0;
	}

	/**
	 * Sets the camera's time-zone channel on a worker thread; the result goes to comback
	 * (success when the native call returns >= 0, with its code).
	 */
	public void SetCameraTimeZone(final String user, final String password, final String devID, final int index,
			final ResultComback comback) {
		new Thread() {
			public void run() {
				int ret = SetDevTimeZone(GlobalArea.LoginSvr, GlobalArea.LoginPort, user, password,
						GlobalArea.getPhoneID(), devID, index);
				UtilYF.Log(UtilYF.KeyProcess, TAG, UtilYF.getLineInfo() + " devID " + devID + " index " + index + " ret " + ret);
				if (comback != null) {
					comback.Comback(ret >= 0, ret);
				}
			}
		}.start();
	}

	/** Stores or replaces the download record of the same device, alarm time, user and file type. */
	public synchronized void saveDowloadFileInfo(SDKDowloadPlan plan) {
		if (plan == null) return;
		SDKDowloadPlan old = queryDowloadFileInfo(plan.getDevID(), plan.getAlarmTime(), plan.getUser(),
				plan.getFileType(), null);
		if (old != null) downloads.remove(old);
		downloads.add(plan);
	}

	/** The download record of this alarm file, or null. */
	public synchronized SDKDowloadPlan queryDowloadFileInfo(String devID, String alarmTime, String user, int fileType,
			String key) {
		for (SDKDowloadPlan plan : downloads) {
			if (fileType == plan.getFileType() && eq(devID, plan.getDevID()) && eq(alarmTime, plan.getAlarmTime())
					&& eq(user, plan.getUser())) {
				return plan;
			}
		}
		return null;
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
