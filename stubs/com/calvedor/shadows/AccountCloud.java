// Stand-in for the cloud's account side behind the native library commonnet: login (with the
// account's terminal lock), the SMS code that lets a new phone in, the library's login session,
// the account's device list, its phones (rename, remove, main phone, lock), user info, password,
// alarm push (the alarms themselves are kept by AlarmCloud) and police service, all computed
// from the model in Cloud.
package com.calvedor.shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.syvorix.lib360net.net.HandlerNetWork;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCloud {
	/** Answers of the cloud, as HandlerNetWork.internetLogin and GetuiApplication.errorCord know them. */
	public static final int OK = 0;
	public static final int FAILED = -1;
	/** The account's terminal lock keeps this phone out until it is verified by an SMS code. */
	public static final int NEW_TERMINAL = -400;
	/** No such account, or a wrong password. */
	public static final int BAD_ACCOUNT = -500;
	/** Verification code wrong, or none was sent. */
	public static final int BAD_CODE = -3;

	/** Where the stand-in's work server and the devices' transfer server answer. */
	public static final String WORK_SERVER = "127.0.0.1";
	public static final int WORK_PORT = 7006;

	private static final Random random = new Random();
	/** Login codes texted to an account's phone, by user + "/" + the phone that asked. */
	private static final Map<String, String> codes = new HashMap<String, String>();
	/** Where the last code went: "<m>phone</m><z>zone</z>". */
	private static String destPhone = "";
	/** The library's login (account and phone), and how often the library was told to stop. */
	private static String sessionUser;
	private static String sessionPhone;
	private static int stops;
	private static int waiting;
	/** Codes texted to an account's bound phone to make a phone the main phone, by user. */
	private static final Map<String, String> mainCodes = new HashMap<String, String>();
	/** Devices each phone of an account gets alarm push for, by user + "/" + phoneID. */
	private static final Map<String, Set<String>> push = new HashMap<String, Set<String>>();
	// Everything here is guarded by Cloud's lock, the model's one lock.

	static void reset() {
		synchronized (Cloud.class) {
			down = false;
			codes.clear();
			mainCodes.clear();
			push.clear();
			destPhone = "";
			sessionUser = null;
			sessionPhone = null;
			stops++;
			Cloud.class.notifyAll();
		}
	}

	/** True while the cloud refuses connections: requests fail at once (TIMED_OUT). */
	public static volatile boolean down;

	/** Results of reach. */
	static final int REACHED = 1, TIMED_OUT = 0, STOPPED = -1;

	/**
	 * Waits while the cloud cannot be reached: REACHED once it answers, TIMED_OUT after timeoutMs,
	 * STOPPED when the library is stopped (LibNet360 IntenetExit / Stop) meanwhile.
	 */
	static int reach(long timeoutMs) {
		synchronized (Cloud.class) {
			int stop = stops;
			long end = System.currentTimeMillis() + timeoutMs;
			waiting++;
			try {
				if (down) {
					return TIMED_OUT;
				}
				while (!Cloud.reachable) {
					long left = end - System.currentTimeMillis();
					if (stops != stop) {
						return STOPPED;
					}
					if (left <= 0) {
						return TIMED_OUT;
					}
					try {
						Cloud.class.wait(Math.min(left, 50));
					} catch (InterruptedException e) {
						return STOPPED;
					}
				}
				return REACHED;
			} finally {
				waiting--;
			}
		}
	}

	/** How many requests of the library are waiting for the cloud now. */
	public static int waiting() {
		synchronized (Cloud.class) {
			return waiting;
		}
	}

	/** The cloud's answer to a login of user from phoneID: OK, BAD_ACCOUNT or NEW_TERMINAL. */
	public static int check(String user, String password, String phoneID) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			if (a == null || a.password == null || !a.password.equals(password)) {
				return BAD_ACCOUNT;
			}
			if (a.terminalLock && terminal(a, phoneID) == null) {
				return NEW_TERMINAL;
			}
			return OK;
		}
	}

	public static Cloud.Terminal terminal(Cloud.Account a, String phoneID) {
		synchronized (Cloud.class) {
			for (Cloud.Terminal t : a.terminals) {
				if (t.imei.equals(phoneID)) {
					return t;
				}
			}
			return null;
		}
	}

	/** Adds a phone to the account's terminals, the first one as the main phone. */
	public static Cloud.Terminal addTerminal(Cloud.Account a, String phoneID, String desc) {
		synchronized (Cloud.class) {
			Cloud.Terminal t = terminal(a, phoneID);
			if (t == null) {
				t = new Cloud.Terminal();
				for (Cloud.Terminal o : a.terminals) {
					t.id = Math.max(t.id, o.id);
				}
				t.id++;
				t.imei = phoneID;
				t.desc = desc == null ? "" : desc;
				t.added = now();
				t.type = a.terminals.isEmpty() ? 1 : 0;
				a.terminals.add(t);
			}
			return t;
		}
	}

	/** Login step 2: on OK the phone is (or becomes) a terminal of the account and is logged in. */
	static int login(String user, String password, String phoneID) {
		synchronized (Cloud.class) {
			int ret = check(user, password, phoneID);
			if (ret == OK) {
				Cloud.Terminal t = addTerminal(Cloud.account(user), phoneID, "");
				t.last = now();
				t.online = true;
				sessionUser = user;
				sessionPhone = phoneID;
			}
			return ret;
		}
	}

	/** The library logs out and drops what it was waiting for. */
	static void stop() {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(sessionUser);
			Cloud.Terminal t = a == null ? null : terminal(a, sessionPhone);
			if (t != null) {
				t.online = false;
			}
			sessionUser = null;
			sessionPhone = null;
			stops++;
			Cloud.class.notifyAll();
		}
	}

	/** Drops what the library is waiting for, without logging out. */
	static void cancel() {
		synchronized (Cloud.class) {
			stops++;
			Cloud.class.notifyAll();
		}
	}

	/** True while phoneID is logged in to user's account. */
	public static boolean loggedIn(String user, String phoneID) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			Cloud.Terminal t = a == null ? null : terminal(a, phoneID);
			return t != null && t.online;
		}
	}

	/**
	 * Texts a new random login code for phoneID to the account's phone (the stand-in logs the SMS).
	 * The account's phone is info "bindPhone" in info "zone", else the account name itself.
	 */
	static int sendLoginCode(String user, String password, String phoneID) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			if (a == null || a.password == null || !a.password.equals(password)) {
				return BAD_ACCOUNT;
			}
			String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
			codes.put(user + "/" + phoneID, code);
			String zone = a.info.containsKey("zone") ? a.info.get("zone") : "";
			String phone = a.info.get("bindPhone");
			if (phone == null || phone.length() == 0) {
				phone = user.startsWith(zone) ? user.substring(zone.length()) : user;
			}
			destPhone = "<m>" + phone + "</m><z>" + zone + "</z>";
			System.out.println("[cloud] SMS to +" + zone + phone + ": login verification code " + code
					+ " for the phone " + phoneID);
			return OK;
		}
	}

	/** The login code last texted for phoneID (what the account's owner reads on the phone), or null. */
	public static String sentCode(String user, String phoneID) {
		synchronized (Cloud.class) {
			return codes.get(user + "/" + phoneID);
		}
	}

	/** A code was texted to +zone phone: GetTermianlDesPhone names that phone from now on. */
	static void textedTo(String phone, String zone) {
		synchronized (Cloud.class) {
			destPhone = "<m>" + phone + "</m><z>" + zone + "</z>";
		}
	}

	static String destPhone() {
		synchronized (Cloud.class) {
			return destPhone;
		}
	}

	/** A phone sends the texted code: it becomes a terminal of the account and is logged in. */
	static int verifyTerminal(String user, String password, String code, String phoneID, String desc) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			if (a == null || a.password == null || !a.password.equals(password)) {
				return BAD_ACCOUNT;
			}
			String main = mainCodes.get(user);
			if (main != null && main.equals(code)) {
				// the code texted to the bound phone: this phone becomes the main phone
				mainCodes.remove(user);
				Cloud.Terminal t = addTerminal(a, phoneID, desc);
				for (Cloud.Terminal o : a.terminals) {
					o.type = o == t ? 1 : 0;
				}
				return OK;
			}
			String sent = codes.get(user + "/" + phoneID);
			if (sent == null || !sent.equals(code)) {
				return BAD_CODE;
			}
			codes.remove(user + "/" + phoneID);
			addTerminal(a, phoneID, desc);
			return login(user, password, phoneID);
		}
	}

	/** The account's devices, in the section format of HandlerNetWork.intenetDeviceList; "OK" for none. */
	static String devList(String user) throws JSONException {
		// each device's own time zone (its configuration's SYSTIME TZ), read outside Cloud's lock:
		// ParamCloud takes its own lock before Cloud's
		Map<String, String> zones = new HashMap<String, String>();
		String[] ids;
		synchronized (Cloud.class) {
			ids = Cloud.account(user).devIDs.toArray(new String[0]);
		}
		for (String id : ids) {
			Cloud.Device d = Cloud.device(id);
			if (d != null) {
				zones.put(id, ParamCloud.get(d, "SYSTIME", "TZ"));
			}
		}
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			JSONArray list = new JSONArray();
			for (String id : a.devIDs) {
				Cloud.Device d = Cloud.device(id);
				if (d == null) {
					continue;
				}
				JSONObject o = new JSONObject();
				int chn = Integer.parseInt(param(d, "chnCount", "1"));
				int exChn = Integer.parseInt(param(d, "ExChnC", "0"));
				o.put("devType", d.type);
				o.put("id", d.id);
				o.put("tid", param(d, "tid", "0"));
				o.put("chnCount", chn);
				o.put("sn", param(d, "sn", d.id));
				o.put("location", d.name);
				o.put("ver", param(d, "ver", "V1.0.0"));
				o.put("transIp", WORK_SERVER);
				o.put("transPort", WORK_PORT);
				o.put("p2pIp", WORK_SERVER);
				o.put("p2pPort", WORK_PORT);
				o.put("associatedAccout", d.owner);
				// 1: the account's own device, 2: shared with it by another account
				o.put("R", user.equals(d.owner) ? 1 : 2);
				o.put("timeZones", Integer.parseInt(zones.containsKey(id) ? zones.get(id) : "0"));
				o.put("DevicePermission", Integer.parseInt(param(d, "DevicePermission", "0")));
				o.put("gprsV", Integer.parseInt(param(d, "gprsV", "0")));
				o.put("SVRV", 1);
				o.put("ExChnC", exChn);
				o.put("status", d.online ? 1 : 2);
				for (int j = 0; chn > 1 && j < chn; j++) {
					o.put("inner" + j, param(d, "inner" + j, d.name + " " + (j + 1)));
				}
				for (int j = 0; exChn > 1 && j < chn; j++) {
					o.put("external" + j, param(d, "external" + j, d.name + " " + (j + 1)));
				}
				list.put(o);
			}
			return list.length() == 0 ? "OK" : "{\"DevList\" : " + list + " }";
		}
	}

	/** The states of the account's devices, in the section format of HandlerNetWork.intenetDeviceStatus. */
	static String devStates(String user) throws JSONException {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			JSONArray list = new JSONArray();
			for (String id : a.devIDs) {
				Cloud.Device d = Cloud.device(id);
				if (d == null) {
					continue;
				}
				JSONObject o = new JSONObject();
				o.put("id", d.id);
				o.put("devSn", param(d, "sn", d.id));
				o.put("onLine", d.online ? 1 : 0);
				o.put("State", Long.parseLong(param(d, "State", "0")));
				list.put(o);
			}
			return "{\"DevStatusList\" : " + list + " }";
		}
	}

	// ---- the account's phones, lock and user info ----

	private static Cloud.Account account(String user, String password) {
		Cloud.Account a = Cloud.account(user);
		return a == null || a.password == null || !a.password.equals(password) ? null : a;
	}

	private static boolean isMain(Cloud.Account a, String phoneID) {
		Cloud.Terminal t = terminal(a, phoneID);
		return t != null && t.type == 1;
	}

	/** The phone the account is bound to: info "bindPhone", else the account name without its zone. */
	private static String bindPhone(Cloud.Account a) {
		String zone = a.info.containsKey("zone") ? a.info.get("zone") : "";
		String phone = a.info.get("bindPhone");
		if (phone == null || phone.length() == 0) {
			phone = a.user.startsWith(zone) ? a.user.substring(zone.length()) : a.user;
		}
		return phone;
	}

	/** The account's user info in the section format of HandlerNetWork.onBackUserInfo. */
	static String userInfo(String user) throws JSONException {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			String zone = a.info.get("zone");
			JSONObject o = new JSONObject();
			o.put("account", a.user);
			o.put("niname", a.info.containsKey("niname") ? a.info.get("niname") : "");
			o.put("ckdev", a.terminalLock ? 1 : 0);
			o.put("zone", zone == null || zone.length() == 0 ? 0 : Integer.parseInt(zone));
			o.put("bindPhone", bindPhone(a));
			o.put("wechat", a.info.containsKey("wechat") ? a.info.get("wechat") : "");
			return "{\"getUser\" : " + o + " }";
		}
	}

	/**
	 * The account's phones for phoneID (GetUser360BindList): OK for the main phone, NEW_TERMINAL
	 * for another phone, BAD_ACCOUNT. list[0] gets the PhoneList section (onBackGetBindDevList),
	 * "OK" when the phone may not see it.
	 */
	static int phoneList(String user, String password, String phoneID, String[] list) throws JSONException {
		synchronized (Cloud.class) {
			list[0] = "OK";
			Cloud.Account a = account(user, password);
			if (a == null) {
				return BAD_ACCOUNT;
			}
			if (!isMain(a, phoneID)) {
				return NEW_TERMINAL;
			}
			JSONArray phones = new JSONArray();
			for (Cloud.Terminal t : a.terminals) {
				JSONObject o = new JSONObject();
				o.put("id", String.valueOf(t.id));
				o.put("imei", t.imei);
				o.put("desc", t.desc);
				o.put("en", t.enabled);
				o.put("ip", t.ip);
				o.put("last", t.last);
				o.put("add", t.added);
				// on the wire the main phone is type 0 (Save_Account lists the phones with main type 0)
				o.put("type", t.type == 1 ? 0 : 1);
				phones.put(o);
			}
			list[0] = "{\"PhoneList\" : " + phones + " }";
			return OK;
		}
	}

	/** The main phone turns the account's terminal lock on or off. */
	static int setTerminalLock(String user, String password, String phoneID, boolean on) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			if (a == null) {
				return BAD_ACCOUNT;
			}
			if (!isMain(a, phoneID)) {
				return NEW_TERMINAL;
			}
			a.terminalLock = on;
			return OK;
		}
	}

	/** Renames the account's phone phoneID. */
	static int renameTerminal(String user, String password, String phoneID, String desc) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			Cloud.Terminal t = a == null ? null : terminal(a, phoneID);
			if (t == null) {
				return a == null ? BAD_ACCOUNT : FAILED;
			}
			t.desc = desc == null ? "" : desc;
			return OK;
		}
	}

	/** Removes phone phoneID from the account (not the main phone); it stays out while the lock is on. */
	static int deleteTerminal(String user, String password, String phoneID) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			Cloud.Terminal t = a == null ? null : terminal(a, phoneID);
			if (t == null || t.type == 1) {
				return a == null ? BAD_ACCOUNT : FAILED;
			}
			a.terminals.remove(t);
			return OK;
		}
	}

	/**
	 * Texts a code to the account's bound phone (tel, zone) that makes the phone that sends it
	 * back the main phone (GetVerifyCode type 2). False when tel is not the bound phone.
	 */
	static boolean sendMainPhoneCode(String user, String tel, String zone) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			if (a == null || !bindPhone(a).equals(tel)) {
				return false;
			}
			String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
			mainCodes.put(user, code);
			textedTo(tel, zone);
			System.out.println("[cloud] SMS to +" + zone + tel + ": main phone verification code " + code);
			return true;
		}
	}

	/** The main-phone code last texted for the account, or null. */
	public static String sentMainPhoneCode(String user) {
		synchronized (Cloud.class) {
			return mainCodes.get(user);
		}
	}

	/** Changes the account's password; the other phones are refused (-500) at their next request. */
	static int updatePassword(String user, String password, String oldPwd, String newPwd, String phoneID) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			if (a == null || !a.password.equals(oldPwd) || newPwd == null || newPwd.length() == 0) {
				return BAD_ACCOUNT;
			}
			a.password = newPwd;
			return OK;
		}
	}

	// ---- alarm push and the alarm list ----

	/** Turns alarm push of devID (all of the phone's devices when devID is empty) on or off for phoneID. */
	static int setPush(String user, String password, String phoneID, String devID, boolean on) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			if (a == null) {
				return BAD_ACCOUNT;
			}
			Set<String> devs = push.get(user + "/" + phoneID);
			if (devs == null) {
				devs = new HashSet<String>();
				push.put(user + "/" + phoneID, devs);
			}
			if (devID == null || devID.length() == 0) {
				if (!on) {
					devs.clear();
				}
				return OK;
			}
			if (!a.devIDs.contains(devID)) {
				return FAILED;
			}
			if (on) {
				devs.add(devID);
			} else {
				devs.remove(devID);
			}
			return OK;
		}
	}

	/** True while phoneID gets alarm push of devID from user's account. */
	public static boolean pushOn(String user, String phoneID, String devID) {
		synchronized (Cloud.class) {
			Set<String> devs = push.get(user + "/" + phoneID);
			return devs != null && devs.contains(devID);
		}
	}

	/**
	 * Device devID reports an event: type 2 an alarm of area (raised in AlarmCloud, the alarm
	 * list), 1 and 3 a state notice. The phone logged in now gets it pushed when it has alarm push
	 * of the device on: the library calls HandlerNetWork.onBackNewAlarmNotify("type%devID") on its
	 * own thread. Returns whether it was pushed.
	 */
	public static boolean report(String devID, int type, String area) {
		if (Cloud.device(devID) == null) {
			return false;
		}
		if (type == 2) {
			// outside Cloud's lock: AlarmCloud takes its own lock before Cloud's
			AlarmCloud.raise(devID, 1, area == null ? "" : area, 0, AlarmCloud.ALARM, System.currentTimeMillis());
		}
		final String notice;
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(sessionUser);
			if (a == null || !a.devIDs.contains(devID) || !pushOn(sessionUser, sessionPhone, devID)) {
				return false;
			}
			notice = type + "%" + devID;
		}
		new Thread("cloud-push") {
			public void run() {
				HandlerNetWork.onBackNewAlarmNotify(notice);
			}
		}.start();
		return true;
	}

	// ---- police service ----

	/**
	 * The police (alarm) service of the account's devices in the section format of
	 * HandlerNetWork.onBackGetPoliceInfoList: a device with parameter "PoliceTarget" is registered to
	 * that target (state "PoliceState", default 1); null for a bad account.
	 */
	static String policeList(String user, String password) throws JSONException {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			if (a == null) {
				return null;
			}
			JSONArray list = new JSONArray();
			for (String id : a.devIDs) {
				Cloud.Device d = Cloud.device(id);
				if (d == null || param(d, "PoliceTarget", "").length() == 0) {
					continue;
				}
				JSONObject o = new JSONObject();
				o.put("type", 0x6e);
				o.put("devid", d.id);
				o.put("devsn", param(d, "sn", d.id));
				o.put("tid", list.length() + 1);
				o.put("target", param(d, "PoliceTarget", ""));
				o.put("state", Integer.parseInt(param(d, "PoliceState", "1")));
				o.put("reqTime", now());
				list.put(o);
			}
			return "{\"PoliceList\" : " + list + " }";
		}
	}

	/**
	 * Cancels the police service of devID at target: the device is no longer registered (it leaves
	 * policeList). OK, BAD_ACCOUNT for a bad account, FAILED for a device of another account or one
	 * not registered to target.
	 */
	static int unregisterPolice(String user, String password, String devID, String target) {
		synchronized (Cloud.class) {
			Cloud.Account a = account(user, password);
			if (a == null) {
				return BAD_ACCOUNT;
			}
			Cloud.Device d = a.devIDs.contains(devID) ? Cloud.device(devID) : null;
			if (d == null || !param(d, "PoliceTarget", "").equals(target)) {
				return FAILED;
			}
			d.params.remove("PoliceTarget");
			d.params.remove("PoliceState");
			return OK;
		}
	}

	private static String param(Cloud.Device d, String name, String def) {
		String v = d.params.get(name);
		return v == null || v.length() == 0 ? def : v;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
