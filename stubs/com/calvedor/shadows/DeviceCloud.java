// Stand-in for the cloud server's device side, part of the model in Cloud: each device's contact
// details and pan/tilt position, the device list the library delivers after login, the arm/disarm
// log, and device sharing (invite codes, shares). Shared by the shadows of the native classes and
// the stand-in's HTTP server (CloudHttpServer). A hub's accessories live in SmartCloud.
package com.calvedor.shadows;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCloud {
	private static final String TAG = "DeviceCloud";
	/** Return codes of the library: network/other failure, wrong account or password, no such data. */
	public static final int ERR = -1;
	public static final int ERR_LOGIN = -500;
	public static final int ERR_NODATA = -700;
	/** Signal (message) and stream-forward server port the cloud gives each device, on the stand-in's host. */
	public static final int SIGNAL_PORT = 7010;
	public static final int STREAM_PORT = 7011;
	/** The stand-in's host: every server address the cloud gives out. */
	public static final String HOST = "127.0.0.1";
	/** Entries in one page of the arm/disarm log. */
	public static final int LOG_PAGE = 20;

	/** An arm/disarm (or other operation) log entry. */
	public static class LogEntry {
		public String devID;
		public long time;
		public String operate;
		public int ei;
		public int di;
	}

	/** An invite code that lets another account use a device. */
	public static class Invite {
		public String code;
		public String devID;
		public int permission;
	}

	/** A device shared by its owner with another account. */
	public static class Share {
		public int id;
		public String devID;
		public String user;
		public int permission;
		public long time;
	}

	public static final List<LogEntry> armLog = new ArrayList<LogEntry>();
	public static final Map<String, Invite> invites = new LinkedHashMap<String, Invite>();
	public static final List<Share> shares = new ArrayList<Share>();
	/** Id of the next share (the server's counter). */
	public static int nextShareId = 1;
	private static final Map<String, Integer> numIds = new HashMap<String, Integer>();
	private static final Random random = new Random();

	public static synchronized void reset() {
		armLog.clear();
		invites.clear();
		shares.clear();
		nextShareId = 1;
		numIds.clear();
	}

	/** The account if user and password match, else null. */
	public static synchronized Cloud.Account login(String user, String password) {
		Cloud.Account a = Cloud.account(user);
		if (a == null || password == null || !password.equals(a.password)) {
			Log.w(TAG, "login refused for " + user);
			return null;
		}
		return a;
	}

	/** The device if account a may use it (bound to it or shared with it), else null. */
	public static synchronized Cloud.Device deviceOf(Cloud.Account a, String devID) {
		if (a == null || devID == null || !a.devIDs.contains(devID)) {
			return null;
		}
		return Cloud.device(devID);
	}

	/** The server's numeric id of a device or account. */
	public static synchronized int numId(String key) {
		Integer id = numIds.get(key);
		if (id == null) {
			id = numIds.size() + 1;
			numIds.put(key, id);
		}
		return id;
	}

	private static String param(Cloud.Device d, String name, String def) {
		String v = d.params.get(name);
		return v == null ? def : v;
	}

	private static int intParam(Cloud.Device d, String name, int def) {
		try {
			return Integer.parseInt(param(d, name, "" + def));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	// ---- contact details ("DevUserInfo") ----

	/** The device's contact details, {"DevUserInfo" : {...} }, or "" when the device is not the account's. */
	public static synchronized String detailedInfo(String user, String password, String devID) {
		Cloud.Device d = deviceOf(login(user, password), devID);
		if (d == null) {
			return "";
		}
		try {
			JSONObject info = new JSONObject(param(d, "DevUserInfo", "{}"));
			JSONObject out = new JSONObject();
			out.put("devid", d.id);
			for (String key : new String[] {"atime", "Locat", "contact", "address", "mobile", "tel", "email", "wechat", "remark"}) {
				out.put(key, info.optString(key, key.equals("Locat") ? d.name : ""));
			}
			return "{\"DevUserInfo\" : " + out + " }";
		} catch (JSONException e) {
			return "";
		}
	}

	/** Stores the device's contact details (null as empty); 0, or ERR_NODATA when the device is not the account's. */
	public static synchronized int setDetailedInfo(String user, String password, String devID, String locat, String atime,
			String contact, String mobile, String tel, String email, String wechat, String remark, String address) {
		Cloud.Device d = deviceOf(login(user, password), devID);
		if (d == null) {
			return ERR_NODATA;
		}
		String[] values = {atime, locat, contact, address, mobile, tel, email, wechat, remark};
		String[] keys = {"atime", "Locat", "contact", "address", "mobile", "tel", "email", "wechat", "remark"};
		JSONObject info = new JSONObject();
		try {
			for (int i = 0; i < keys.length; i++) {
				info.put(keys[i], values[i] == null ? "" : values[i]);
			}
		} catch (JSONException e) {
			return ERR;
		}
		d.params.put("DevUserInfo", info.toString());
		return 0;
	}

	// ---- pan/tilt ----

	/**
	 * Turns channel chn (local: the device's own channels, else an external one) for durationMs:
	 * cmd 1 up, 2 down, 3 left, 4 right, one step per 100 ms, within +-180 (right and down are
	 * positive). The position is kept as "pan,tilt" in the device parameter "ptz&lt;local&gt;.&lt;chn&gt;", the
	 * moves in order in "ptzMoves".
	 */
	public static synchronized int ptz(String user, String password, String devID, int cmd, int chn, int local, int durationMs) {
		Cloud.Device d = deviceOf(login(user, password), devID);
		if (d == null) {
			return ERR_NODATA;
		}
		if (!d.online || cmd < 1 || cmd > 4 || chn < 0 || durationMs <= 0) {
			return ERR;
		}
		String key = "ptz" + local + "." + chn;
		String[] pos = param(d, key, "0,0").split(",");
		int pan = Integer.parseInt(pos[0]);
		int tilt = Integer.parseInt(pos[1]);
		int step = durationMs / 100;
		if (cmd == 1) tilt -= step;
		if (cmd == 2) tilt += step;
		if (cmd == 3) pan -= step;
		if (cmd == 4) pan += step;
		d.params.put(key, Math.max(-180, Math.min(180, pan)) + "," + Math.max(-180, Math.min(180, tilt)));
		String moves = param(d, "ptzMoves", "");
		d.params.put("ptzMoves", moves + (moves.length() > 0 ? "," : "") + new String[] {"UP", "DOWN", "LEFT", "RIGHT"}[cmd - 1]);
		return 0;
	}

	// ---- the device list the library delivers after login ----

	/** The library's device list of an account, {"DevList" : [...] }, from the model. */
	public static synchronized String devListSection(String user) {
		Cloud.Account a = Cloud.account(user);
		JSONArray list = new JSONArray();
		try {
			for (String id : a == null ? new ArrayList<String>() : a.devIDs) {
				Cloud.Device d = Cloud.device(id);
				if (d == null) {
					continue;
				}
				JSONObject o = new JSONObject();
				int nch = intParam(d, "chnCount", 1);
				int exChn = intParam(d, "ExChnC", 0);
				o.put("devType", d.type);
				o.put("id", d.id);
				o.put("tid", "" + numId(d.id));
				o.put("chnCount", nch);
				o.put("sn", param(d, "sn", d.id));
				o.put("location", d.name);
				o.put("ver", param(d, "ver", "1.0.0"));
				o.put("transIp", HOST);
				o.put("transPort", STREAM_PORT);
				o.put("p2pIp", HOST);
				o.put("p2pPort", SIGNAL_PORT);
				o.put("associatedAccout", d.owner);
				o.put("R", user.equals(d.owner) ? 0 : 2);
				o.put("timeZones", intParam(d, "timeZones", 0));
				o.put("DevicePermission", user.equals(d.owner) ? 0xff : permissionOf(d.id, user));
				o.put("gprsV", intParam(d, "gprsV", 0));
				o.put("SVRV", 1);
				o.put("ExChnC", exChn);
				o.put("status", d.online ? 1 : 2);
				for (int j = 0; j < nch && nch > 1; j++) {
					o.put("inner" + j, d.name + " " + (j + 1));
				}
				for (int j = 0; j < nch && exChn > 1; j++) {
					o.put("external" + j, d.name + " E" + (j + 1));
				}
				list.put(o);
			}
		} catch (JSONException e) {
			return "";
		}
		return "{\"DevList\" : " + list + " }";
	}

	/** The library's state list of an account's devices, {"DevStatusList" : [...] }; State (bit 28: on GPRS) is the parameter "State". */
	public static synchronized String devStatusSection(String user) {
		Cloud.Account a = Cloud.account(user);
		JSONArray list = new JSONArray();
		try {
			for (String id : a == null ? new ArrayList<String>() : a.devIDs) {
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
		} catch (JSONException e) {
			return "";
		}
		return "{\"DevStatusList\" : " + list + " }";
	}

	// ---- arm/disarm log ----

	/** Logs an operation on a device now (operate e.g. "arm", "disarm"). */
	public static synchronized LogEntry logOperation(String devID, String operate, int ei, int di) {
		LogEntry e = new LogEntry();
		e.devID = devID;
		e.time = System.currentTimeMillis() / 1000;
		e.operate = operate;
		e.ei = ei;
		e.di = di;
		armLog.add(e);
		return e;
	}

	/**
	 * Page index of the log of the account's devices from startTime ("yyyy-MM-dd HH:mm:ss"), each
	 * entry as {"LogNode" : {...} }; null for a wrong login.
	 */
	public static synchronized List<String> alarmLog(String user, String password, String startTime, int index) {
		Cloud.Account a = login(user, password);
		if (a == null) {
			return null;
		}
		long from = 0;
		try {
			from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startTime).getTime() / 1000;
		} catch (ParseException e) {
			return null;
		}
		List<String> out = new ArrayList<String>();
		int skip = Math.max(0, index) * LOG_PAGE;
		for (int i = 0; i < armLog.size() && out.size() < LOG_PAGE; i++) {
			LogEntry e = armLog.get(i);
			if (e.time < from || !a.devIDs.contains(e.devID) || skip-- > 0) {
				continue;
			}
			out.add("{\"LogNode\" : {\"Did\":" + numId(e.devID) + ",\"id\":" + (i + 1) + ",\"time\":" + e.time
					+ ",\"operate\":" + JSONObject.quote(e.operate) + ",\"Ei\":" + e.ei + ",\"Di\":" + e.di + "} }");
		}
		return out;
	}

	// ---- sharing ----

	private static int permissionOf(String devID, String user) {
		for (Share s : shares) {
			if (s.devID.equals(devID) && s.user.equals(user)) {
				return s.permission;
			}
		}
		return 0;
	}

	/** A new invite code for a device the account owns, or "error:&lt;code&gt;". */
	public static synchronized String inviteCode(String user, String password, String devID, int permission) {
		Cloud.Account a = login(user, password);
		if (a == null) {
			return "error:" + ERR_LOGIN;
		}
		Cloud.Device d = deviceOf(a, devID);
		if (d == null || !user.equals(d.owner)) {
			return "error:" + ERR_NODATA;
		}
		String code;
		do {
			code = String.format(Locale.US, "%08d", random.nextInt(100000000));
		} while (invites.containsKey(code));
		Invite in = new Invite();
		in.code = code;
		in.devID = devID;
		in.permission = permission;
		invites.put(code, in);
		Log.i(TAG, "invite code " + code + " for " + devID);
		return code;
	}

	/** Shares a device with an account (the account now has it in its list). */
	public static synchronized Share share(String devID, String user, int permission) {
		Share s = new Share();
		s.id = nextShareId++;
		s.devID = devID;
		s.user = user;
		s.permission = permission;
		s.time = System.currentTimeMillis() / 1000;
		shares.add(s);
		Cloud.Account a = Cloud.account(user);
		if (a != null && !a.devIDs.contains(devID)) {
			a.devIDs.add(devID);
		}
		return s;
	}

	/** Takes an invite code: the device is shared with the account; {"SharedDeviceInfo" : {...} } or "error:&lt;code&gt;". */
	public static synchronized String commitInvite(String user, String password, String code) {
		Cloud.Account a = login(user, password);
		if (a == null) {
			return "error:" + ERR_LOGIN;
		}
		Invite in = invites.get(code);
		Cloud.Device d = in == null ? null : Cloud.device(in.devID);
		if (d == null || user.equals(d.owner)) {
			return "error:" + ERR_NODATA;
		}
		invites.remove(code);
		Share s = share(d.id, user, in.permission);
		return "{\"SharedDeviceInfo\" : {\"devID\":" + JSONObject.quote(d.id) + ",\"devName\":" + JSONObject.quote(d.name)
				+ ",\"creationDate\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(s.time * 1000)
				+ "\",\"Type\":" + d.type + ",\"owner\":" + JSONObject.quote(d.owner) + "} }";
	}

	/** The shares of the account's own devices, each {"DeviceShareNode" : {...} }; null for a wrong login. */
	public static synchronized List<String> shareNodes(String user, String password) {
		if (login(user, password) == null) {
			return null;
		}
		List<String> out = new ArrayList<String>();
		for (Share s : shares) {
			Cloud.Device d = Cloud.device(s.devID);
			if (d != null && user.equals(d.owner)) {
				out.add("{\"DeviceShareNode\" : {\"Did\":" + numId(s.devID) + ",\"id\":" + s.id + ",\"time\":" + s.time
						+ ",\"Uid\":" + numId(s.user) + ",\"devID\":" + JSONObject.quote(s.devID) + ",\"user\":"
						+ JSONObject.quote(s.user) + ",\"permission\":" + s.permission + "} }");
			}
		}
		return out;
	}

	private static Share ownShare(String user, int id) {
		for (Share s : shares) {
			Cloud.Device d = Cloud.device(s.devID);
			if (s.id == id && d != null && user.equals(d.owner)) {
				return s;
			}
		}
		return null;
	}

	/** Ends a share of one of the account's devices; 0, ERR_LOGIN or ERR_NODATA. */
	public static synchronized int deleteShare(String user, String password, int id) {
		if (login(user, password) == null) {
			return ERR_LOGIN;
		}
		Share s = ownShare(user, id);
		if (s == null) {
			return ERR_NODATA;
		}
		shares.remove(s);
		Cloud.Account a = Cloud.account(s.user);
		if (a != null) {
			a.devIDs.remove(s.devID);
		}
		return 0;
	}

	/** Changes the permission bits of a share of one of the account's devices; 0, ERR_LOGIN or ERR_NODATA. */
	public static synchronized int setSharePermission(String user, String password, int id, int permission) {
		if (login(user, password) == null) {
			return ERR_LOGIN;
		}
		Share s = ownShare(user, id);
		if (s == null) {
			return ERR_NODATA;
		}
		s.permission = permission;
		return 0;
	}

	/** New360AddSubUserDevice: binds a device the cloud knows and no other account owns. */
	static boolean bind(String user, String password, String devID) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			Cloud.Device d = Cloud.device(devID);
			if (a == null || a.password == null || !a.password.equals(password) || d == null
					|| (d.owner != null && !d.owner.equals(user))) {
				System.out.println("[cloud] bind " + devID + " to " + user + " refused");
				return false;
			}
			d.owner = user;
			if (!a.devIDs.contains(devID)) {
				a.devIDs.add(devID);
			}
			return true;
		}
	}
}
