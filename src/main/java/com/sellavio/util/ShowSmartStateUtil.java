package com.sellavio.util;

import android.content.Context;
import android.os.Handler;

import com.sellavio.bean.SmartHomeDevInfo;
import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;

import java.util.ArrayList;

/**
 * One pass of the video screen's accessory-state polling after an OPEN/CLOSE action: asks the
 * hub for the accessory's current state and, once the state kept in the database shows the
 * action done (OPEN: state 0, CLOSE: state 1), ends the polling by clearing
 * GetuiApplication.issetflag.
 */
public class ShowSmartStateUtil {
	private static final String TAG = "ShowSmartStateUtil";

	public static void showSmartState(Context mContext, String zoneID, String action, Handler handler, String devID) {
		if (zoneID == null || devID == null) {
			return;
		}
		GxsAppUtil.getHWcorrectinfos(mContext, devID, zoneID, "", "", zoneID, 0, 0, 0, 0,
				BroadcastType.B_GetSmartDeviceState_REQ, BroadcastType.I_GetSmartDeviceState);
		ArrayList<SmartHomeDevInfo> infos = GxsUtil.getONEDEVsmarthomedevInfoes(mContext, 5, devID);
		for (SmartHomeDevInfo info : infos) {
			if (zoneID.equals(info.getZoneID())) {
				int state = GxsSmartUtil.getChildSmartstate(mContext, info);
				AXLog.e(TAG, "zone " + zoneID + " state " + state + " wanted " + action);
				if (("OPEN".equals(action) && state == 0) || ("CLOSE".equals(action) && state == 1)) {
					GetuiApplication.issetflag = false;
				}
				return;
			}
		}
	}
}
