// Stand-in for the cloud's account service behind commonnet, its SMS-code requests: texting a
// verification code (the "SMS" is a line in the log and in sms), registering an account with it
// and resetting an account's password with it, on the accounts of Cloud. Answers are the state
// codes the library hands to HandlerNetWork. Guarded by Cloud's lock, the model's one lock.
package com.calvedor.shadows;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AccountSmsCloud {
	/** Verify-code types of lib360GetVerifyCode. */
	public static final int REGISTER = 0;
	public static final int RESET = 1;
	/** State codes (GetuiApplication.errorCord): account exists, unknown account, wrong or no code. */
	public static final int USER_EXISTS = -614;
	public static final int NO_ACCOUNT = -700;
	public static final int BAD_CODE = -3;

	/** Texts "sent" to phones, oldest first: "+<zone><phone> <code>". */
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
	 * Texts a new code for type (register: to tel, for an account that does not exist yet; reset:
	 * to the bound phone of an existing account). Returns the state for HandlerNetWork.
	 */
	public static int sendCode(int type, String tel, int zone, String accountEx) {
		synchronized (Cloud.class) {
			String user = user(zone, accountEx);
			Cloud.Account a = Cloud.account(user);
			if (type == REGISTER && a != null) {
				return USER_EXISTS;
			}
			if (type == RESET) {
				if (a == null) {
					return NO_ACCOUNT;
				}
				tel = a.info.containsKey("bindPhone") ? a.info.get("bindPhone") : phone(zone, accountEx);
			}
			String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
			codes.put(type + ":" + user, code);
			sms.add("+" + zone + tel + " " + code);
			AccountCloud.textedTo(tel, String.valueOf(zone));
			System.out.println("[cloud] SMS to +" + zone + " " + tel + ": verification code " + code);
			return 0;
		}
	}

	/** The last code texted to +zone tel, as the user reads it on the phone; null if none. */
	public static String lastCode(String zone, String tel) {
		synchronized (Cloud.class) {
			for (int i = sms.size() - 1; i >= 0; i--) {
				if (sms.get(i).startsWith("+" + zone + tel + " ")) {
					return sms.get(i).substring(sms.get(i).indexOf(' ') + 1);
				}
			}
			return null;
		}
	}

	/** Creates the account, its phone bound to it, when the register code matches. */
	public static int register(String userEx, String password, String code, String phoneID, String dsc,
			String tel, int zone) {
		synchronized (Cloud.class) {
			String user = user(zone, userEx);
			if (Cloud.account(user) != null) {
				return USER_EXISTS;
			}
			if (!useCode(REGISTER, user, code)) {
				return BAD_CODE;
			}
			Cloud.Account a = new Cloud.Account();
			a.user = user;
			a.password = password;
			a.info.put("zone", String.valueOf(zone));
			a.info.put("bindPhone", tel);
			a.info.put("regPhoneID", phoneID);
			a.info.put("regDsc", dsc);
			Cloud.accounts.put(user, a);
			return 0;
		}
	}

	/** Sets the new password when the reset code matches. */
	public static int resetPassword(String user, String password, String code) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			if (a == null) {
				return NO_ACCOUNT;
			}
			if (!useCode(RESET, user, code)) {
				return BAD_CODE;
			}
			a.password = password;
			return 0;
		}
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

	static void reset() {
		synchronized (Cloud.class) {
			sms.clear();
			codes.clear();
		}
	}
}
