package com.sellavio.util;

import android.content.Context;

/**
 * App-wide state shared between screens: the verification-code countdowns (seconds left on each
 * screen's "get code" button), the "first refresh" flags reset at login, and dp/px conversion.
 */
public class StaticData {
	/** register / find-password countdown */
	public static int verification_time = 60;
	/** login-by-code countdown */
	public static int verification_time2 = 60;
	/** account-binding countdown */
	public static int verification_time3 = 60;
	/** set while the matching countdown runs */
	public static boolean verification_flag = false;
	public static boolean verification_flag2 = false;
	public static boolean verification_flag3 = false;

	public static boolean isFirstIn = true;
	public static boolean isFirst_LAN_refreshXML = true;
	public static boolean isFirst_Internet_refreshXML = true;

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
