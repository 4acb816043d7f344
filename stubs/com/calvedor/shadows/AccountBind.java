// Stand-in for the cloud server's account extras, part of the model in Cloud: the verification
// codes it texts to phone numbers for binding (printed, as the stand-in's SMS), the phone number
// bound to an account (account info "bindPhone" in "zone", where its SMS go), and accounts
// registered and reset by e-mail.
package com.calvedor.shadows;

import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AccountBind {
	private static final String TAG = "AccountBind";
	/** Error of a registration whose account exists already. */
	public static final int ERR_EXISTS = -614;
	/** Error of a wrong verification code. */
	public static final int ERR_CODE = -601;

	/** The last code texted to each phone number. */
	public static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	public static synchronized void reset() {
		codes.clear();
	}

	/** Texts a new 6-digit verification code to tel in zone (the stand-in prints it) and returns it. */
	public static String textCode(String tel, int zone) {
		String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
		synchronized (AccountBind.class) {
			codes.put(tel, code);
		}
		// outside this class's lock: Cloud.reset takes Cloud's lock, then this one
		AccountCloud.textedTo(tel, String.valueOf(zone));
		System.out.println("[cloud] SMS to +" + zone + tel + ": bind phone verification code " + code);
		return code;
	}

	/**
	 * Binds phone tel (country zone, -1 = 86) to the account when code is the one texted to tel;
	 * 0, DeviceCloud.ERR_LOGIN or ERR_CODE. The code is used up.
	 */
	public static synchronized int bindPhone(String user, String password, int zone, String code, String tel) {
		Cloud.Account a = DeviceCloud.login(user, password);
		if (a == null) {
			return DeviceCloud.ERR_LOGIN;
		}
		if (code == null || !code.equals(codes.get(tel))) {
			return ERR_CODE;
		}
		codes.remove(tel);
		a.info.put("bindPhone", tel);
		a.info.put("zone", "" + (zone == -1 ? 86 : zone));
		return 0;
	}

	/** Registers an e-mail account; the account name, or "error:-614" when it exists. */
	public static synchronized String registerEmail(String email, String password, int zone, String imei, String desc,
			String dealer) {
		if (email == null || Cloud.account(email) != null) {
			return "error:" + ERR_EXISTS;
		}
		Cloud.Account a = new Cloud.Account();
		a.user = email;
		a.password = password;
		a.info.put("email", email);
		a.info.put("zone", "" + zone);
		a.info.put("imei", imei);
		a.info.put("desc", desc);
		a.info.put("dealer", dealer);
		Cloud.accounts.put(email, a);
		Log.i(TAG, "mail to " + email + ": account registered");
		return email;
	}

	/** Sets a new password on an e-mail account and mails it; 0, or DeviceCloud.ERR_NODATA for an unknown account. */
	public static synchronized int resetPasswordEmail(String email, String newPassword) {
		Cloud.Account a = Cloud.account(email);
		if (a == null) {
			return DeviceCloud.ERR_NODATA;
		}
		a.password = newPassword;
		Log.i(TAG, "mail to " + email + ": your new password is " + newPassword);
		return 0;
	}
}
