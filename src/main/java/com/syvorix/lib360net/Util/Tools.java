package com.syvorix.lib360net.Util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the SDK: name resolution, the phone id and file-name time stamps.
 */
public class Tools {
	private static final String TAG = "Tools";

	/**
	 * Resolves a server name to its IPv4/IPv6 address text. An address is returned as given; a
	 * name that cannot be resolved is returned unchanged, so callers can still try it.
	 */
	public static String fromDomainGetIp(String domain) {
		if (domain == null || domain.length() == 0) {
			return domain;
		}
		try {
			return InetAddress.getByName(domain).getHostAddress();
		} catch (Exception e) {
			UtilYF.Log(UtilYF.SeriousError, TAG, UtilYF.getLineInfo() + " resolve failed: " + domain + " " + e);
			return domain;
		}
	}

	/**
	 * The phone's IMEI where the system gives it, else the ANDROID_ID setting; "" without a
	 * context.
	 */
	public static String getDeviceIMEI(Context context) {
		if (context == null) {
			return "";
		}
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				id = tm.getDeviceId();
			}
		} catch (Exception e) {
			// no permission or no radio
		}
		if (id == null || id.length() == 0) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id == null ? "" : id;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" to the file-name form "yyyyMMdd_HHmmss". Text in another form keeps
	 * only its digits.
	 */
	public static String getyyyyMMdd_hhmmss(String dateTime) {
		if (dateTime == null) {
			return "";
		}
		try {
			Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
			return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(d);
		} catch (ParseException e) {
			return dateTime.replaceAll("[^0-9]", "");
		}
	}

	/** The current time as "yyyyMMdd_HHmmss_SSS", for unique file names. */
	public static String getyyyyMMdd_hhmmss_SSS() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
	}
}
