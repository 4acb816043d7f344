// Stand-in for the hubs' smart accessories (locks, sockets, switches, curtains, sensors) and for
// the cloud's smart-home store (lock records, lock cards, per-user key/values, samples).
// Part of the Cloud model: ShadowDalneTia and ShadowJniClientApiExDevice answer from it. Every
// answer is computed from what was added, set or controlled before.
package com.calvedor.shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartCloud {

	/** Lock result flags the lock raises after a remote command; a state query with st0 clears them. */
	public static final long OPEN_DONE = 1L << 28, OPEN_WRONG = 1L << 27, HASH_PRESSED = 1L << 22,
			CLOSE_DONE = 1L << 26, CLOSE_WRONG = 1L << 25;

	/** One accessory (zone) on a hub; id is its 8-digit hex code as the app shows it. */
	public static class Accessory {
		public String id;
		public String name = "";
		public int action;
		public int delay;
		public int zoneType;
		public int ptzSet, bindChn, live, ch;
		/** Real state of the thing. */
		public boolean on;
		public int channels;
		public int brightness = 100;
		public boolean locked = true;
		public boolean lowBattery;
		public boolean offline;
		public boolean paired = true;
		/** Curtain / blind: 0 stopped, 1 opening (up), 2 closing (down). */
		public int motion;
		public boolean alarm;
		/** The code typed on a lock's keypad that opens it. */
		public String lockPassword = "123456";
		/** Transient result flags (bits 22..28) until the app acknowledges them. */
		public long flags;
		/** Measured values (gas, CO, temperature ...), st1..st3. */
		public long st1, st2, st3;
		public final List<long[]> samples = new ArrayList<long[]>();

		public String kind() {
			return id.substring(0, 2).toUpperCase(Locale.US);
		}

		/** State word st0 in the bit layout the app decodes. */
		public synchronized long st0() {
			String k = kind();
			long s = flags;
			if (offline) s |= 1L << 31;
			if (lowBattery || alarm) s |= 1L << 30;
			if (k.equals("17") || k.equals("27") || k.equals("28") || k.equals("24")) {
				if (locked) s |= 1L << 29;
				if (paired && !k.equals("17")) s |= 1L << 19;
			} else if (k.equals("15")) {
				s |= 1L << 29;
				if (on) s |= 1L << 28;
			} else if (k.equals("19") || k.equals("21") || k.equals("20")) {
				s |= 1L << 29;
				s |= ((long) (channels & 7)) << 26;
				s |= ((long) ((100 - brightness) & 0xff)) << 18;
			} else if (k.equals("22") || k.equals("26")) {
				if (motion == 1) s |= 1L << 27;
				if (motion == 2) s |= 1L << 26;
			} else if (on) {
				s |= 1L << 28;
			}
			return s;
		}
	}

	/** A record of a lock (REMOTE_/LOCAL_ OPEN|CLOSE), t in seconds. */
	public static class LockRecord {
		public String devID, areaID, areaName, card, action;
		public long t;
	}

	/** The accessories and records of one hub. */
	public static class Hub {
		public final Map<String, Accessory> accessories = new LinkedHashMap<String, Accessory>();
		public final List<LockRecord> records = new ArrayList<LockRecord>();
		/** Cards of each lock: accessory id -> card id -> name. */
		public final Map<String, Map<String, String>> cards = new LinkedHashMap<String, Map<String, String>>();
	}

	public static final int MAX_ACCESSORIES = 32;

	private static final Map<String, Hub> hubs = new LinkedHashMap<String, Hub>();
	/** Per account key/values (card password lists ...). */
	private static final Map<String, Map<String, String>> appInfo = new LinkedHashMap<String, Map<String, String>>();
	private static long sampleSeq = 0;
	/** Alarm-push switches by account and phone ("user/phoneID"): push key -> on. */
	private static final Map<String, Map<String, Boolean>> pushes = new LinkedHashMap<String, Map<String, Boolean>>();

	public static synchronized void reset() {
		hubs.clear();
		pushes.clear();
		appInfo.clear();
		sampleSeq = 0;
	}

	public static synchronized Hub hub(String devID) {
		Hub h = hubs.get(devID);
		if (h == null) {
			h = new Hub();
			hubs.put(devID, h);
		}
		return h;
	}

	public static String hexID(long smartID) {
		return String.format(Locale.US, "%08X", smartID);
	}

	public static synchronized Accessory accessory(String devID, String id) {
		if (id == null) return null;
		return hub(devID).accessories.get(id.toUpperCase(Locale.US));
	}

	/** Puts an accessory on a hub as if it had been paired there (the hub's zone list). */
	public static synchronized Accessory addAccessory(String devID, String id, String name, int action) {
		Accessory a = new Accessory();
		a.id = id.toUpperCase(Locale.US);
		a.name = name;
		a.action = action;
		hub(devID).accessories.put(a.id, a);
		return a;
	}

	/** The account may reach the hub: it owns it or it was shared with it, and the hub is online. */
	public static boolean reachable(String user, String devID) {
		Cloud.Device d = Cloud.device(devID);
		if (d == null || !d.online) return false;
		Cloud.Account acc = Cloud.account(user);
		return user != null && (user.equals(d.owner) || (acc != null && acc.devIDs.contains(devID)));
	}

	/** Device online (for calls that carry no account). */
	public static boolean online(String devID) {
		Cloud.Device d = Cloud.device(devID);
		return d != null && d.online;
	}

	/** Account check of the cloud calls: 0 good, -500 wrong user or password. */
	public static int login(String user, String password) {
		Cloud.Account a = Cloud.account(user);
		return a != null && a.password != null && a.password.equals(password) ? 0 : DeviceCloud.ERR_LOGIN;
	}

	// ---- accessory management (JniClientApiExDevice) ----

	public static synchronized int add(String devID, long smartID, String name, int action, int delay, int zoneType,
			String user, int ptzSet, int bindChn, int live, int ch) {
		if (!reachable(user, devID)) return -1;
		Hub h = hub(devID);
		String id = hexID(smartID);
		if (h.accessories.containsKey(id)) return -2;
		if (h.accessories.size() >= MAX_ACCESSORIES) return -3;
		Accessory a = addAccessory(devID, id, name, action);
		set(a, name, action, delay, zoneType, ptzSet, bindChn, live, ch);
		return 0;
	}

	public static synchronized int update(String devID, long smartID, String name, int action, int delay, int zoneType,
			String user, int ptzSet, int bindChn, int live, int ch) {
		if (!reachable(user, devID)) return -1;
		Accessory a = accessory(devID, hexID(smartID));
		if (a == null) return -2;
		set(a, name, action, delay, zoneType, ptzSet, bindChn, live, ch);
		return 0;
	}

	private static void set(Accessory a, String name, int action, int delay, int zoneType, int ptzSet, int bindChn,
			int live, int ch) {
		a.name = name;
		a.action = action;
		a.delay = delay;
		a.zoneType = zoneType;
		a.ptzSet = ptzSet;
		a.bindChn = bindChn;
		a.live = live;
		a.ch = ch;
	}

	public static synchronized int delete(String devID, long smartID, String user) {
		if (!reachable(user, devID)) return -1;
		return hub(devID).accessories.remove(hexID(smartID)) == null ? -2 : 0;
	}

	// ---- control and state (DalneTia) ----

	private static String attr(String xml, String name) {
		if (xml == null) return null;
		Matcher m = Pattern.compile("(?<![A-Za-z_])" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
		return m.find() ? m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
				: null;
	}

	/**
	 * Carries out a control command on an accessory. Returns 0 when the hub took it, -1 when the
	 * hub is offline or unknown, -2 for an unknown accessory, -3 for a command it does not know.
	 */
	public static synchronized int control(String devID, String smartID, String action, String xml) {
		if (!online(devID)) return -1;
		Accessory a = accessory(devID, smartID);
		if (a == null) return -2;
		if (a.offline) return -1;
		String val = attr(xml, "VAL");
		if (action == null) action = "";
		if (action.equals("KEY_OPEN") || action.equals("KEY_CLOSE")) {
			boolean open = action.equals("KEY_OPEN");
			if (a.lockPassword.equals(val)) {
				a.locked = !open;
				a.flags |= open ? OPEN_DONE : CLOSE_DONE;
				record(devID, a, open ? "REMOTE_OPEN" : "REMOTE_CLOSE", "65535");
			} else {
				a.flags |= open ? OPEN_DONE | OPEN_WRONG | HASH_PRESSED : CLOSE_DONE | CLOSE_WRONG;
			}
			return 0;
		}
		if ("QUERY".equals(val) || "QUARY".equals(val)) return 0;
		if (action.equals("KG_OPT")) {
			if ("OPEN".equals(val)) a.on = true;
			else if ("CLOSE".equals(val)) a.on = false;
			else return -3;
			return 0;
		}
		if (action.equals("CL_OPT")) {
			if ("OPEN".equals(val) || "UP".equals(val)) a.motion = 1;
			else if ("CLOSE".equals(val) || "DOWN".equals(val)) a.motion = 2;
			else if ("STOP".equals(val)) a.motion = 0;
			else return -3;
			return 0;
		}
		if (action.equals("K_20X_OPT")) {
			int chMask = 0;
			try {
				chMask = Integer.parseInt(attr(xml, "CH"));
			} catch (Exception e) {
				return -3;
			}
			if ("ON".equals(val)) a.channels |= chMask;
			else if ("OFF".equals(val)) a.channels &= ~chMask;
			else if ("TUN+".equals(val)) {
				a.brightness = Math.max(1, Math.min(100, 100 - Integer.parseInt(attr(xml, "STEP"))));
				a.channels |= chMask;
			} else return -3;
			return 0;
		}
		return -3;
	}

	/** The accessory's state as the "SmartDeviceState" message, after clearing the flags in ack. */
	public static synchronized String state(String devID, String smartID, long ack) {
		Accessory a = accessory(devID, smartID);
		if (a == null) return null;
		a.flags &= ~ack;
		return "{\"id\":\"" + a.id + "\",\"st0\":" + a.st0() + ",\"st1\":" + a.st1 + ",\"st2\":" + a.st2
				+ ",\"st3\":" + a.st3 + ",\"exdata\":\"\"}";
	}

	/** Every accessory's state of a hub, the "AllSmartInfo" array. */
	public static synchronized String allStates(String devID) {
		StringBuilder sb = new StringBuilder("[");
		for (Accessory a : hub(devID).accessories.values()) {
			if (sb.length() > 1) sb.append(',');
			sb.append("{\"devid\":\"").append(devID).append("\",\"id\":\"").append(a.id).append("\",\"st0\":")
					.append(a.st0()).append(",\"st1\":").append(a.st1).append(",\"st2\":").append(a.st2)
					.append(",\"st3\":").append(a.st3).append('}');
		}
		return sb.append(']').toString();
	}

	/** A sensor reading: becomes the state words and one sample of its history. */
	public static synchronized void reading(String devID, String smartID, long st1, long st2, long st3) {
		Accessory a = accessory(devID, smartID);
		a.st1 = st1;
		a.st2 = st2;
		a.st3 = st3;
		a.samples.add(new long[] {++sampleSeq, System.currentTimeMillis(), a.st0(), st1, st2, st3});
	}

	/** "SmartHomeSample" array of the samples of smartID (decimal or hex, echoed as asked) after lastID. */
	public static synchronized String samples(String devID, String smartID, long lastID) {
		Accessory a = accessory(devID, smartID);
		if (a == null) {
			try {
				a = accessory(devID, hexID(Long.parseLong(smartID)));
			} catch (NumberFormatException e) {
				a = null;
			}
		}
		if (a == null) return null;
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		StringBuilder sb = new StringBuilder("[");
		for (long[] s : a.samples) {
			if (s[0] <= lastID) continue;
			if (sb.length() > 1) sb.append(',');
			sb.append("{\"nlastID\":").append(s[0]).append(",\"time\":\"").append(f.format(new Date(s[1])))
					.append("\",\"samrtID\":\"").append(smartID).append("\",\"devID\":\"").append(devID)
					.append("\",\"value\":\"").append(s[2]).append(';').append(s[3]).append(';').append(s[4])
					.append(';').append(s[5]).append("\"}");
		}
		return sb.append(']').toString();
	}

	// ---- lock records and cards ----

	public static synchronized LockRecord record(String devID, Accessory a, String action, String card) {
		LockRecord r = new LockRecord();
		r.devID = devID;
		r.areaID = a.id;
		r.areaName = a.name;
		r.card = card;
		r.action = action;
		r.t = System.currentTimeMillis() / 1000L;
		hub(devID).records.add(r);
		return r;
	}

	/** "SmartHomeLockRecord" array of the records of devID later than startTime (yyyy-MM-dd HH:mm:ss). */
	public static synchronized String records(String devID, String startTime) {
		long start = 0;
		try {
			start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startTime).getTime() / 1000L;
		} catch (Exception e) {
			start = 0;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		StringBuilder sb = new StringBuilder("[");
		for (LockRecord r : hub(devID).records) {
			if (r.t <= start) continue;
			if (sb.length() > 1) sb.append(',');
			sb.append("{\"devId\":\"").append(r.devID).append("\",\"areaName\":\"").append(r.areaName)
					.append("\",\"areaId\":\"").append(r.areaID).append("\",\"intelligentObject\":\"").append(r.card)
					.append("\",\"intelligentAction\":\"").append(r.action).append("\",\"t\":").append(r.t)
					.append(",\"time\":\"").append(f.format(new Date(r.t * 1000L))).append("\"}");
		}
		return sb.append(']').toString();
	}

	/** The accessory of a lock named by its decimal id (as the card calls send it) or hex id. */
	private static Accessory lockOf(String devID, String smartID) {
		Accessory a = accessory(devID, smartID);
		if (a == null) {
			try {
				a = accessory(devID, hexID(Long.parseLong(smartID)));
			} catch (NumberFormatException e) {
				a = null;
			}
		}
		return a;
	}

	/** "cardPSInfo" array of the cards of the lock key (decimal id, echoed as areaId) on devID, or null for no lock. */
	public static synchronized String cards(String devID, String key) {
		Accessory a = lockOf(devID, key);
		if (a == null) return null;
		Map<String, String> c = hub(devID).cards.get(a.id);
		StringBuilder sb = new StringBuilder("[");
		if (c != null) {
			for (Map.Entry<String, String> e : c.entrySet()) {
				if (sb.length() > 1) sb.append(',');
				sb.append("{\"areaId\":\"").append(key).append("\",\"cardId\":\"").append(e.getKey())
						.append("\",\"name\":\"").append(e.getValue()).append("\"}");
			}
		}
		return sb.append(']').toString();
	}

	/** Adds (0), deletes (1) or changes (2-4) a card of a lock; 0 done, -1 no such lock or card. */
	public static synchronized int card(String devID, String smartID, String card, String name, int opt) {
		Accessory a = lockOf(devID, smartID);
		if (a == null || card == null || card.length() == 0) return -1;
		Map<String, String> c = hub(devID).cards.get(a.id);
		if (c == null) {
			c = new LinkedHashMap<String, String>();
			hub(devID).cards.put(a.id, c);
		}
		if (opt == 1) return c.remove(card) == null ? -1 : 0;
		if (opt != 0 && !c.containsKey(card)) return -1;
		c.put(card, name);
		return 0;
	}

	// ---- alarm push of devices and lock cards ----

	/**
	 * Alarm push to phoneID on or off, of a device (key devID) or of one card of a lock (key
	 * "devID:decimal zone id+card"); false for a wrong login, a device not on the account or an
	 * unknown lock.
	 */
	public static synchronized boolean setPush(String user, String password, String phoneID, String key, boolean on) {
		if (login(user, password) != 0 || key == null) return false;
		int colon = key.indexOf(':');
		String devID = colon < 0 ? key : key.substring(0, colon);
		if (!Cloud.account(user).devIDs.contains(devID)) return false;
		if (colon >= 0) {
			String card = key.substring(colon + 1);
			int plus = card.indexOf('+');
			if (plus <= 0 || plus == card.length() - 1 || lockOf(devID, card.substring(0, plus)) == null) return false;
		}
		Map<String, Boolean> m = pushes.get(user + "/" + phoneID);
		if (m == null) {
			m = new LinkedHashMap<String, Boolean>();
			pushes.put(user + "/" + phoneID, m);
		}
		m.put(key, on);
		return true;
	}

	/** True while phoneID gets the alarm push of key (see setPush). */
	public static synchronized boolean pushOn(String user, String phoneID, String key) {
		Map<String, Boolean> m = pushes.get(user + "/" + phoneID);
		return m != null && Boolean.TRUE.equals(m.get(key));
	}

	/**
	 * The "CardPushInfo" array of the push switches set for the lock cards of devID on phoneID,
	 * [{smartID (decimal), card, push}], or null for a device not on the account.
	 */
	public static synchronized String cardPushes(String user, String phoneID, String devID) {
		Cloud.Account acc = Cloud.account(user);
		if (acc == null || !acc.devIDs.contains(devID)) return null;
		StringBuilder sb = new StringBuilder("[");
		Map<String, Boolean> m = pushes.get(user + "/" + phoneID);
		if (m != null) {
			for (Map.Entry<String, Boolean> e : m.entrySet()) {
				if (!e.getKey().startsWith(devID + ":")) continue;
				String[] zc = e.getKey().substring(devID.length() + 1).split("\\+", 2);
				if (sb.length() > 1) sb.append(',');
				sb.append("{\"smartID\":\"").append(zc[0]).append("\",\"card\":\"").append(zc[1])
						.append("\",\"push\":").append(e.getValue()).append('}');
			}
		}
		return sb.append(']').toString();
	}

	// ---- per-account key/values ----

	public static synchronized String appInfo(String user, String key) {
		Map<String, String> m = appInfo.get(user);
		return m == null ? null : m.get(key);
	}

	/** Adds (0), deletes (1) or changes (2) the value of key; 0 done, -1 nothing to delete/change. */
	public static synchronized int setAppInfo(String user, String key, String value, int opt) {
		Map<String, String> m = appInfo.get(user);
		if (m == null) {
			m = new LinkedHashMap<String, String>();
			appInfo.put(user, m);
		}
		if (opt == 1) return m.remove(key) == null ? -1 : 0;
		if (opt == 2 && !m.containsKey(key)) return -1;
		m.put(key, value);
		return 0;
	}

	// ---- the hub's zone list as its configuration carries it ----

	/**
	 * The hub's ZONE elements as its configuration file lists them (ZID NAME ZONEACTION DELAY
	 * ZONETYPE X Y BINDV LIVE CH), for the stand-in of the configuration download.
	 */
	public static synchronized String zonesXml(String devID) {
		StringBuilder sb = new StringBuilder();
		Hub h = hubs.get(devID);
		for (Accessory a : h == null ? new ArrayList<Accessory>() : h.accessories.values()) {
			sb.append("<ZONE ZID=\"").append(a.id).append("\" NAME=\"").append(ParamCloud.esc(a.name)).append("\" ZONEACTION=\"")
					.append(a.action).append("\" DELAY=\"").append(a.delay).append("\" ZONETYPE=\"").append(a.zoneType)
					.append("\" X=\"-1\" Y=\"-1\" BINDV=\"").append(a.bindChn).append("\" LIVE=\"").append(a.live)
					.append("\" CH=\"").append(a.ch).append("\" />");
		}
		return sb.toString();
	}

	/**
	 * A parameter XML sent to the hub (SetParam) that carries its ZONES list: the hub keeps exactly
	 * those zones (none for an empty list), with their names, actions, delays and types. Returns
	 * false when xml has no zone list.
	 */
	public static synchronized boolean applyZones(String devID, String xml) {
		if (xml == null || !xml.contains("<ZONE")) return false;
		Map<String, Accessory> old = new LinkedHashMap<String, Accessory>(hub(devID).accessories);
		hub(devID).accessories.clear();
		Matcher m = Pattern.compile("<ZONE ([^>]*?)/?>").matcher(xml);
		while (m.find()) {
			String z = m.group(1);
			String id = attr(z, "ZID");
			if (id == null) continue;
			Accessory a = old.get(id.toUpperCase(Locale.US));
			if (a == null) {
				a = new Accessory();
				a.id = id.toUpperCase(Locale.US);
			}
			a.name = attr(z, "NAME") == null ? a.name : attr(z, "NAME");
			a.action = num(attr(z, "ZONEACTION"), a.action);
			a.delay = num(attr(z, "DELAY"), a.delay);
			a.zoneType = num(attr(z, "ZONETYPE"), a.zoneType);
			a.bindChn = num(attr(z, "BINDV"), a.bindChn);
			a.live = num(attr(z, "LIVE"), a.live);
			a.ch = num(attr(z, "CH"), a.ch);
			hub(devID).accessories.put(a.id, a);
		}
		return true;
	}

	private static int num(String v, int def) {
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
			return def;
		}
	}
}
