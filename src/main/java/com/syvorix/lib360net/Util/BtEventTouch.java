package com.syvorix.lib360net.Util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts taps on the account-binding prompt as analytics events.
 */
public class BtEventTouch {
	private static Context mContext = null;

	public static void InitContext(Context context) {
		mContext = context == null ? null : context.getApplicationContext();
	}

	/** The binding prompt was shown. */
	public static void PostTopBind() {
		post("TopBind");
	}

	/** The user chose to bind. */
	public static void PostBindID() {
		post("BindID");
	}

	/** The user closed the prompt. */
	public static void PostCloseBind() {
		post("CloseBind");
	}

	private static void post(String event) {
		if (mContext != null) {
			MobclickAgent.onEvent(mContext, event);
		}
	}
}
