// Stand-in for the cloud's account service behind commonnet: SMS verification codes (the "SMS"
// is a line in the log and in sms), registering an account and resetting its password, on the
// accounts of Cloud. Answers are the state codes the library hands to HandlerNetWork.
package com.calvedor.shadows;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountCloud {
	/** Verify-code types of lib360GetVerifyCode. */
	public static final int REGISTER = 0;
	public static final int RESET = 1;
	/** State codes (GetuiApplication.errorCord): account exists, unknown account, wrong or no code. */
	public static final int USER_EXISTS = -614;
	public static final int NO_ACCOUNT = -700;
	public static final int WRONG_CODE = -601;

	/** Texts "sent" to phones, newest last: "+<zone><tel> <code>". */
	public static final List<String> sms = new ArrayList<String>();
	/** Code waiting per type and account. */
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();

	/**
	 * The account as Login_activity names it, zone then phone ("91" + "9876543210"), from the
	 * name the library sends: the zone padded to two digits in front ("01" + phone for zone 1).
	 */
	public static String user(int zone, String accountEx) {
		return zone + phone(zone, accountEx);
	}

	/** The phone number in the name the library sends (without the padded zone in front). */
	private static String phone(int zone, String accountEx) {
		String padded = (zone < 10 ? "0" : "") + zone;
		return accountEx.startsWith(padded) ? accountEx.substring(padded.length()) : accountEx;
	}

	/**
	 * Texts a new code for type (register: to tel, for an account that must not exist yet; reset:
	 * to the phone of an existing account). Returns the state for HandlerNetWork.
	 */
	public static synchronized int sendCode(int type, String tel, int zone, String accountEx) {
		String user = user(zone, accountEx);
		Cloud.Account a = Cloud.account(user);
		if (type == REGISTER && a != null) {
			return USER_EXISTS;
		}
		if (type == RESET) {
			if (a == null) {
				return NO_ACCOUNT;
			}
			tel = a.info.containsKey("tel") ? a.info.get("tel") : phone(zone, accountEx);
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(type + ":" + user, code);
		sms.add("+" + zone + tel + " " + code);
		System.out.println("[cloud] SMS to +" + zone + " " + tel + ": verification code " + code);
		return 0;
	}

	/** The last code texted to +zone tel, as the user reads it on the phone; null if none. */
	public static synchronized String lastCode(String zone, String tel) {
		for (int i = sms.size() - 1; i >= 0; i--) {
			if (sms.get(i).startsWith("+" + zone + tel + " ")) {
				return sms.get(i).substring(sms.get(i).indexOf(' ') + 1);
			}
		}
		return null;
	}

	/** Creates the account when the register code matches. */
	public static synchronized int register(String userEx, String password, String code, String phoneID, String dsc,
			String tel, int zone) {
		String user = user(zone, userEx);
		if (Cloud.account(user) != null) {
			return USER_EXISTS;
		}
		if (!useCode(REGISTER, user, code)) {
			return WRONG_CODE;
		}
		Cloud.Account a = new Cloud.Account();
		a.user = user;
		a.password = password;
		a.info.put("tel", tel);
		a.info.put("zone", String.valueOf(zone));
		a.info.put("phoneID", phoneID);
		a.info.put("dsc", dsc);
		synchronized (Cloud.class) {
			Cloud.accounts.put(user, a);
		}
		return 0;
	}

	/** Sets the new password when the reset code matches. */
	public static synchronized int resetPassword(String user, String password, String code) {
		Cloud.Account a = Cloud.account(user);
		if (a == null) {
			return NO_ACCOUNT;
		}
		if (!useCode(RESET, user, code)) {
			return WRONG_CODE;
		}
		a.password = password;
		return 0;
	}

	/** A matching code is used up. */
	private static boolean useCode(int type, String user, String code) {
		String sent = codes.get(type + ":" + user);
		if (sent == null || !sent.equals(code)) {
			return false;
		}
		codes.remove(type + ":" + user);
		return true;
	}

	public static synchronized void reset() {
		sms.clear();
		codes.clear();
	}
}
