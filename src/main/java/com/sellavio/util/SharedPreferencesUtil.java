package com.sellavio.util;

import android.content.Context;

import com.sellavio.lib360.push.GetuiApplication;

/**
 * Remembers whether the WeChat-binding dialog was already shown ("DataEx"), in the "dev_login_"
 * preferences when the application is up, else in memory.
 */
public class SharedPreferencesUtil {
	private static final String KEY = "wxbind_dialog_shown";
	private static boolean dataEx = false;

	public static void setDataEx(boolean value) {
		dataEx = value;
		Context context = GetuiApplication.mApplication;
		if (context != null) {
			PreferenceUtil.write(context, "dev_login_", KEY, value);
		}
	}

	public static boolean getDataEx() {
		Context context = GetuiApplication.mApplication;
		if (context != null) {
			return PreferenceUtil.readBoolean(context, "dev_login_", KEY, dataEx);
		}
		return dataEx;
	}
}
