// Stand-in for the cloud's account side behind the native library commonnet: login (with the
// account's terminal lock), the SMS code that lets a new phone in, the library's login session,
// and the account's device list, all computed from the model in Cloud.
package com.calvedor.shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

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
	/** Where the last login code went: "<m>phone</m><z>zone</z>". */
	private static String destPhone = "";
	/** The library's login (account and phone), and how often the library was told to stop. */
	private static String sessionUser;
	private static String sessionPhone;
	private static int stops;
	private static int waiting;
	// Everything here is guarded by Cloud's lock, the model's one lock.

	static void reset() {
		synchronized (Cloud.class) {
			codes.clear();
			destPhone = "";
			sessionUser = null;
			sessionPhone = null;
			stops++;
			Cloud.class.notifyAll();
		}
	}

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
				o.put("timeZones", Integer.parseInt(param(d, "timeZones", "0")));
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

	private static String param(Cloud.Device d, String name, String def) {
		String v = d.params.get(name);
		return v == null || v.length() == 0 ? def : v;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
