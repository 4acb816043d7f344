package com.sellavio.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sellavio.lib360.push.GetuiApplication;

/**
 * Toasts (from any thread: they are posted to the main looper), the "gxs" debug log, the app
 * version and the masked form of a phone number.
 */
public class ToastUtil {
	private static final String TAG = "gxs";
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Short toast on the given context. */
	public static void toast(Context context, String text) {
		toast(context, text, Toast.LENGTH_SHORT);
	}

	/** Short toast of a string resource. */
	public static void toast(Context context, int resId) {
		if (context != null) {
			toast(context, context.getString(resId), Toast.LENGTH_SHORT);
		}
	}

	/** Toast with a duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
	public static void toast(final Context context, final String text, final int duration) {
		if (context == null || text == null) {
			return;
		}
		final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(appContext, text, length).show();
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(appContext, text, length).show();
				}
			});
		}
	}

	/** Short toast on the application context. */
	public static void shortToast(String text) {
		toast(GetuiApplication.mApplication, text);
	}

	/** Short toast of a string resource on the application context. */
	public static void shortToast(int resId) {
		if (GetuiApplication.mApplication == null) {
			return;
		}
		toast(GetuiApplication.mApplication, GetuiApplication.mApplication.getString(resId));
	}

	public static void gxsLog(String msg) {
		AXLog.e(TAG, msg);
	}

	public static void gxsLog(String tag, String msg) {
		AXLog.e(tag, msg);
	}

	/** The app's versionName, "" when it cannot be read. */
	public static String getVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * A phone number with its middle hidden: 11 and more digits keep the first 3 and last 4
	 * ("138****5678"); shorter ones keep the first and last 2; e-mail addresses and very short
	 * texts are returned as they are.
	 */
	public static String showPassPhone(String phone) {
		if (phone == null) {
			return "";
		}
		if (phone.contains("@") || phone.length() < 7) {
			return phone;
		}
		int head = phone.length() >= 11 ? 3 : 2;
		int tail = phone.length() >= 11 ? 4 : 2;
		StringBuilder sb = new StringBuilder(phone.substring(0, head));
		for (int i = head; i < phone.length() - tail; i++) {
			sb.append('*');
		}
		sb.append(phone.substring(phone.length() - tail));
		return sb.toString();
	}
}
