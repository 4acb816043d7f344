// Stand-in for the cloud server's device side, part of the model in Cloud: each device's contact
// details and pan/tilt position, the device list the library delivers after login, the arm/disarm
// log, and device sharing (invite codes, shares). Shared by the shadows of the native classes and
// the stand-in's HTTP server (CloudHttpServer). A hub's accessories live in SmartCloud.
//
// The devices themselves, on the home network and on the cloud: a new camera hears the Wi-Fi
// settings the phone plays as sound, joins that Wi-Fi (when the password is right), answers the
// library's LAN discovery, is bound to an account, switched to cloud mode, and reports its run
// state (device params and ParamCloud's configuration).
package com.calvedor.shadows;

import android.content.Context;
import android.media.AudioFormat;
import android.net.wifi.WifiManager;
import android.util.Log;
import com.sellavio.lib360.push.GetuiApplication;
import com.syvorix.lib360net.net.HandlerDiscover;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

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
		synchronized (Cloud.class) {
			wifi.clear();
			heard.setLength(0);
			discovery++;
			listening = false;
		}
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
				o.put("timeZones", Integer.parseInt(ParamCloud.get(d, "SYSTIME", "TZ")));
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

	/**
	 * A device's net info as its signal server gives it (D360GetPUANetInfo), {"PUANETInfo" : {...} }:
	 * reached through the cloud (its host and stream port), its address on the home Wi-Fi, no UDP
	 * port and no super nodes; "error" for an offline device or one the user does not have.
	 */
	public static synchronized String puaNetInfo(String user, String devID) {
		Cloud.Device d = deviceOf(Cloud.account(user), devID);
		if (d == null || !d.online) {
			return "error";
		}
		try {
			JSONObject o = new JSONObject();
			o.put("udpPort", 0);
			o.put("wanIp", HOST);
			o.put("lanIp", param(d, LAN_IP, ""));
			o.put("netType", intParam(d, "netType", 0));
			o.put("stunNatType", intParam(d, "stunNatType", 0));
			o.put("tcpPort", STREAM_PORT);
			o.put("shortid", "" + numId(d.id));
			o.put("count", 0);
			return "{\"PUANETInfo\" : " + o + " }";
		} catch (JSONException e) {
			return "error";
		}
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

	// ---- the devices on the home network: Wi-Fi by sound, LAN discovery, binding, cloud mode ----

	/** Device params of the stand-in (Cloud.Device.params). */
	static final String SETUP = "setup", LAN_SSID = "lan.ssid", LAN_IP = "lan.ip", SETID = "setid",
			CLOUD_MODE = "is360", PUSH = "push:", POLICE = "police";

	/** The Wi-Fi networks around (their access points): name to password ("" for an open one). */
	public static final Map<String, String> wifi = new LinkedHashMap<String, String>();

	/** Sound the devices heard: the tones, one per 4-bit nibble (1000 Hz + 200 Hz * n), framed by 4400/4600 Hz. */
	private static final StringBuilder heard = new StringBuilder();
	private static int discovery;
	private static boolean listening;


	/** A new camera of this type, switched on and waiting for its Wi-Fi settings by sound (on no account). */
	public static Cloud.Device unboxed(String id, int type) {
		synchronized (Cloud.class) {
			Cloud.Device d = new Cloud.Device();
			d.id = id;
			d.type = type;
			d.online = false;
			Cloud.devices.put(id, d);
			pressSetup(d);
			return d;
		}
	}

	/** The setup button of a camera: it listens for new Wi-Fi settings (and leaves its old Wi-Fi). */
	public static void pressSetup(Cloud.Device d) {
		synchronized (Cloud.class) {
			d.params.put(SETUP, "1");
			d.params.remove(LAN_SSID);
			d.online = false;
			listen();
		}
	}

	/** True once the camera is on a Wi-Fi (its LAN). */
	public static boolean onLan(Cloud.Device d) {
		synchronized (Cloud.class) {
			return d.params.get(LAN_SSID) != null;
		}
	}

	/** The phone's speaker: what the app plays reaches the cameras in setup (Robolectric's AudioTrack). */
	private static Object ear;

	private static void listen() {
		if (listening) {
			return;
		}
		try {
			Class<?> shadow = Class.forName("org.robolectric.shadows.ShadowAudioTrack");
			Class<?> listener = Class.forName("org.robolectric.shadows.ShadowAudioTrack$OnAudioDataWrittenListener");
			if (ear == null) {
				ear = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[] {listener},
						new InvocationHandler() {
							@Override
							public Object invoke(Object proxy, Method m, Object[] args) {
								if (m.getName().equals("onAudioDataWritten")) {
									hear((byte[]) args[1], ((AudioFormat) args[2]).getSampleRate());
									return null;
								}
								return m.getName().equals("hashCode") ? System.identityHashCode(proxy)
										: m.getName().equals("equals") ? proxy == args[0] : "ear";
							}
						});
			}
			shadow.getMethod("removeAudioDataListener", listener).invoke(null, ear);
			shadow.getMethod("addAudioDataListener", listener).invoke(null, ear);
			listening = true;
		} catch (ReflectiveOperationException e) {
			System.out.println("[device] no speaker to listen to: " + e);
		}
	}

	/** 16-bit PCM from the speaker: decodes the tones, and on the end tone hands over what was sent. */
	static void hear(byte[] pcm, int rate) {
		int tone = rate * 60 / 1000;
		for (int at = 0; at + tone * 2 <= pcm.length; at += tone * 2) {
			int f = strongest(pcm, at, tone, rate);
			synchronized (Cloud.class) {
				if (f == 4400) {
					heard.setLength(0);
					heard.append('[');
				} else if (f == 4600 && heard.length() > 0) {
					byte[] text = new byte[(heard.length() - 1) / 2];
					for (int i = 0; i < text.length; i++) {
						text[i] = (byte) ((heard.charAt(1 + 2 * i) << 4) | heard.charAt(2 + 2 * i));
					}
					heard.setLength(0);
					settings(new String(text, StandardCharsets.UTF_8));
				} else if (f >= 1000 && f <= 4000 && heard.length() > 0) {
					heard.append((char) ((f - 1000) / 200));
				}
			}
		}
	}

	/** The tone frequency (1000..4600 Hz in 200 Hz steps) strongest in one tone's samples (Goertzel). */
	private static int strongest(byte[] pcm, int at, int n, int rate) {
		int best = 0;
		double bestPower = 0;
		for (int f = 1000; f <= 4600; f += 200) {
			double c = 2 * Math.cos(2 * Math.PI * f / rate), s1 = 0, s2 = 0;
			for (int i = 0; i < n; i++) {
				short x = (short) ((pcm[at + 2 * i] & 0xFF) | (pcm[at + 2 * i + 1] << 8));
				double s = x + c * s1 - s2;
				s2 = s1;
				s1 = s;
			}
			double power = s1 * s1 + s2 * s2 - c * s1 * s2;
			if (power > bestPower) {
				bestPower = power;
				best = f;
			}
		}
		return best;
	}

	/** "SSID\nPASSWORD\nSETID": every camera in setup joins that Wi-Fi if the password is right. */
	static void settings(String text) {
		String[] f = text.split("\n", -1);
		if (f.length != 3) {
			return;
		}
		List<Cloud.Device> joined = new ArrayList<Cloud.Device>();
		synchronized (Cloud.class) {
			String password = wifi.get(f[0]);
			System.out.println("[device] heard Wi-Fi settings for \"" + f[0] + "\" (setid " + f[2] + ")");
			if (password == null || !password.equals(f[1])) {
				return;
			}
			int n = 0;
			for (Cloud.Device d : Cloud.devices.values()) {
				if (d.params.get(LAN_SSID) != null) {
					n++;
				}
				if (!"1".equals(d.params.get(SETUP))) {
					continue;
				}
				d.params.remove(SETUP);
				d.params.put(LAN_SSID, f[0]);
				d.params.put(LAN_IP, "192.168.1." + (100 + n++));
				d.params.put(SETID, f[2]);
				// A 360 camera goes to the cloud at once; the others after ChangeTo360Device.
				d.online = is360(d) || "1".equals(d.params.get(CLOUD_MODE));
				joined.add(d);
			}
		}
		// the Wi-Fi the device now uses, in its configuration (ParamCloud takes its own lock first)
		for (Cloud.Device d : joined) {
			Map<String, String> net = new LinkedHashMap<String, String>();
			net.put("SSID", f[0]);
			net.put("PASSW", f[1]);
			net.put("IP", d.params.get(LAN_IP));
			ParamCloud.put(d, "NET", "WIFI", net);
		}
	}

	/** The AX-360 (type 32) is a 360 device; the x03 models speak the common LAN protocol. */
	static boolean is360(Cloud.Device d) {
		return d.type == 32;
	}

	/** lib360StartDevDiscover: the devices on the phone's Wi-Fi answer the discovery every second. */
	static void startDiscovery() {
		final int run;
		synchronized (Cloud.class) {
			run = ++discovery;
		}
		Thread t = new Thread("lan-discovery") {
			@Override
			public void run() {
				while (true) {
					List<Cloud.Device> lan = new ArrayList<Cloud.Device>();
					List<String> answers = new ArrayList<String>();
					synchronized (Cloud.class) {
						if (discovery != run) {
							return;
						}
						String phoneSsid = phoneSsid();
						for (Cloud.Device d : Cloud.devices.values()) {
							String ssid = d.params.get(LAN_SSID);
							if (ssid != null && (phoneSsid == null || ssid.equals(phoneSsid))) {
								lan.add(d);
							}
						}
					}
					for (Cloud.Device d : lan) {
						answers.add(answer(d));
					}
					// every camera answers as jsonPare360DeviceInfo reads it: the LAN lists then carry its
					// type (the x03 rescan) and its address (LAN streams); the common answer's parser drops the type
					for (String a : answers) {
						HandlerDiscover.onDiscover360Device(a);
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	static void stopDiscovery() {
		synchronized (Cloud.class) {
			discovery++;
		}
	}

	/** The Wi-Fi the phone is on, or null when that can't be told (then every LAN answers). */
	private static String phoneSsid() {
		Context app = GetuiApplication.mApplication;
		try {
			String s = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
			return s == null ? null : s.replace("\"", "");
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The discovery answer of a device: the JSON LibJson.jsonPare360DeviceInfo reads (setid only from a 360 device). */
	private static String answer(Cloud.Device d) {
		try {
			JSONObject o = new JSONObject();
			o.put("devid", d.id);
			o.put("Type", d.type);
			o.put("devsn", d.params.containsKey("sn") ? d.params.get("sn") : d.id);
			o.put("ip", d.params.get(LAN_IP));
			o.put("port", 8000);
			o.put("eth_mac", ParamCloud.get(d, "WIFI", "MAC"));
			o.put("location", d.name);
			o.put("bLock", 0);
			o.put("sosver", "V1.0");
			o.put("sappver", ParamCloud.get(d, "VERSION", "APP"));
			o.put("vport", 8001);
			o.put("nch", d.params.containsKey("chnCount") ? Integer.parseInt(d.params.get("chnCount")) : 1);
			o.put("setid", is360(d) && d.params.containsKey(SETID) ? d.params.get(SETID) : "");
			return o.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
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

	/** ChangeTo360Device: a device on the LAN, bound to user, switches to cloud mode: 0, or -1. */
	static int toCloudMode(String devID, String user) {
		synchronized (Cloud.class) {
			Cloud.Device d = Cloud.device(devID);
			if (d == null || !onLan(d) || d.owner == null || !d.owner.equals(user)) {
				return -1;
			}
			d.params.put(CLOUD_MODE, "1");
			d.online = true;
			return 0;
		}
	}

	/**
	 * lib360GetConfigLastModified: the run state of a device the user has, from its configuration
	 * ({"runstate" : {...} }, lastModified changes with the configuration), or null.
	 */
	static String runState(String user, String password, String devID) {
		Cloud.Device d = ParamCloud.access(user, password, devID, "run state");
		if (d == null) {
			return null;
		}
		try {
			JSONObject o = new JSONObject();
			o.put("lastModified", Integer.toHexString(ParamCloud.configXml(d).hashCode()));
			o.put("alarm", Integer.parseInt(value(ParamCloud.get(d, "ALARM", "EN"), "0")));
			o.put("record", ParamCloud.rows(d, "RECPLANS").isEmpty() ? 0 : 1);
			o.put("secret", Integer.parseInt(value(ParamCloud.get(d, "SECRET", "STATE"), "0")));
			o.put("signal", Integer.parseInt(value(ParamCloud.get(d, "WIFI", "SIGNAL"), "0")));
			o.put("connectMode", 0);
			return "{\"runstate\" : " + o + " }";
		} catch (JSONException e) {
			return null;
		}
	}

	private static String value(String v, String def) {
		return v == null || v.length() == 0 ? def : v;
	}
}
