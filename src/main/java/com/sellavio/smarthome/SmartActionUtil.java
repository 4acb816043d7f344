package com.sellavio.smarthome;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sellavio.common.BroadcastType;
import com.sellavio.lib360.push.GetuiApplication;
import com.sellavio.util.GxsAppUtil;
import com.sellavio.util.GxsUtil;
import com.sellavio.util.ToastUtil;

/**
 * One-tap control of an accessory from the video screen's accessory bar.
 */
public class SmartActionUtil {

	/** How long the caller's state polling may run before it is told to stop (message 10). */
	private static final long POLL_TIMEOUT_MS = 30 * 1000;

	/**
	 * Sends "OPEN" or "CLOSE" to accessory zoneID of hub devID through the control queue: sockets
	 * (15) KG_OPT, curtains (22) CL_OPT OPEN/CLOSE, levelers (26) CL_OPT UP/DOWN, locks (17, 24, 27,
	 * 28) KEY_OPEN / KEY_CLOSE. Other kinds are not switchable and nothing is sent. After sending it
	 * sets GetuiApplication.issetflag and, after delaytime ms, posts message `what` (data ZoneID,
	 * ACTION) to handler, which starts the caller's state polling; a type-28 lock also gets message
	 * 9 (press # on the lock). If the polling is still on after 30 s, message 10 ends it.
	 */
	public static void doSmartAction(Context mContext, String devID, String zoneID, String action, int delaytime,
			final Handler handler, int what) {
		String type = GxsUtil.getZoneType(zoneID);
		boolean open = "OPEN".equals(action);
		String instruct;
		String xml;
		if (type.equals("15")) {
			instruct = "KG_OPT";
			xml = "<OPT VAL=\"" + (open ? "OPEN" : "CLOSE") + "\" />";
		} else if (type.equals("22")) {
			instruct = "CL_OPT";
			xml = "<OPT VAL=\"" + (open ? "OPEN" : "CLOSE") + "\" />";
		} else if (type.equals("26")) {
			instruct = "CL_OPT";
			xml = "<OPT VAL=\"" + (open ? "UP" : "DOWN") + "\" />";
		} else if (type.equals("17") || type.equals("24") || type.equals("27") || type.equals("28")) {
			instruct = open ? "KEY_OPEN" : "KEY_CLOSE";
			xml = "<KEY VAL=\"\" />";
		} else {
			ToastUtil.gxsLog("7777", "SmartActionUtil: zone " + zoneID + " cannot be switched");
			return;
		}
		GxsAppUtil.getHWcorrectinfos(mContext, devID, zoneID, instruct, xml, action, 0, 0, 0, 0,
				BroadcastType.B_ControlDetector_REQ, BroadcastType.I_ControlDetector);
		GetuiApplication.issetflag = true;

		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("ZoneID", zoneID);
		b.putString("ACTION", action);
		msg.setData(b);
		msg.what = what;
		handler.sendMessageDelayed(msg, delaytime);
		if (type.equals("28") && open) {
			handler.sendEmptyMessageDelayed(9, delaytime + 1000);
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (GetuiApplication.issetflag) {
					handler.sendEmptyMessage(10);
				}
			}
		}, delaytime + POLL_TIMEOUT_MS);
	}

	/**
	 * Tells the user the outcome of a lock action: 1 press # on lock `info` to confirm, 2 show
	 * `info` (e.g. unlocked), 5 wrong password or # not pressed; other types show `info` if any.
	 */
	public static void showinfo(Context mContext, int type, String info) {
		String text;
		switch (type) {
		case 1:
			text = "Press # on the lock " + info + " to confirm";
			break;
		case 5:
			text = "Wrong password, or # was not pressed on the lock";
			break;
		default:
			text = info;
			break;
		}
		if (text != null && !text.isEmpty()) {
			ToastUtil.toast(mContext, text);
		}
	}
}
