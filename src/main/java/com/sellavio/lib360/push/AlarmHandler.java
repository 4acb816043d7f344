package com.sellavio.lib360.push;

import com.sellavio.bean.DevListInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.common.GlobalArea;
import com.sellavio.common.PushParam;
import com.sellavio.util.AXLog;
import com.sellavio.util.PreferenceUtil;
import com.syvorix.lib360net.Data.LanDeviceList;

/**
 * Binds and unbinds this phone for alarm push of an account.
 */
public class AlarmHandler {
	private static final String TAG = "AlarmHandler";
	private static AlarmHandler mInstance = null;

	public static synchronized AlarmHandler getInstance() {
		if (mInstance == null) {
			mInstance = new AlarmHandler();
		}
		return mInstance;
	}

	/**
	 * bind false (sign-out): asks the server to stop pushing to this phone, B_DelBindPushService_REQ
	 * "user%password%phoneID", answered by B_DelBindPushService_RESP "YES"/"NO".
	 * bind true: turns push on for each device of the account that the user has not turned off
	 * (pref dev_login_ "pushset"+user+devID), one B_DefaultPushSet_REQ per device; run it off the
	 * main thread, it waits between devices since GlobalArea holds one PushParam.
	 */
	public void baiduYunPushBind(String user, String password, boolean bind) {
		String phoneID = GlobalArea.getPhoneID();
		AXLog.e(TAG, "push bind " + bind + " user " + user);
		if (!bind) {
			GetuiApplication.sendbroadcast(BroadcastType.B_DelBindPushService_REQ, BroadcastType.I_DelBindPushService,
					user + "%" + password + "%" + phoneID);
			return;
		}
		for (int i = 0; i < LanDeviceList.getInternetDeviceListLength(); i++) {
			DevListInfo dev = LanDeviceList.getInternetDeviceListNode(i);
			if (dev == null || dev.getDevID() == null) {
				continue;
			}
			if (GetuiApplication.mApplication != null && !PreferenceUtil.readBoolean(GetuiApplication.mApplication,
					"dev_login_", "pushset" + user + dev.getDevID(), true)) {
				continue;
			}
			PushParam param = new PushParam();
			param.setDevID(dev.getDevID());
			param.setDevSN("012345678");
			param.setKeyID(phoneID);
			param.setUser(user);
			param.setPassword(password);
			param.setState(true);
			GlobalArea.setPushParam(param);
			GetuiApplication.sendbroadcast(BroadcastType.B_DefaultPushSet_REQ, BroadcastType.I_DefaultPushSet, "");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
