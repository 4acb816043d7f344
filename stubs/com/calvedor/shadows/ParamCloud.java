// Stand-in for the parameters a camera/hub keeps (its configuration, as the library reads and
// writes it in XML) and for the cloud calls that change them: every device of Cloud carries its
// configuration document under params "config"; set-param requests are merged into it by the
// device's rules, and the whole document is what the device answers a configuration query with.
package com.calvedor.shadows;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParamCloud {
	private static final String TAG = "ParamCloud";
	/** Key of the configuration document in Cloud.Device.params. */
	public static final String CONFIG = "config";
	/** Key of the alarm-control mode of multi-channel (AX2) devices: 1, 2 or 0. */
	public static final String ALARM_CONTROL = "alarmControl";
	/** Key of how many times the device was restarted. */
	public static final String REBOOTS = "reboots";
	/** Most plans a device keeps in PLANS or RECPLANS. */
	static final int MAX_PLANS = 8;

	private ParamCloud() {
	}

	/** One XML element: its name, attributes in order and child elements. */
	public static final class Node {
		public final String name;
		public final Map<String, String> attrs = new LinkedHashMap<String, String>();
		public final List<Node> children = new ArrayList<Node>();

		Node(String name) {
			this.name = name;
		}

		Node child(String name) {
			for (Node c : children) {
				if (c.name.equals(name)) {
					return c;
				}
			}
			return null;
		}

		Node childOrNew(String name) {
			Node c = child(name);
			if (c == null) {
				c = new Node(name);
				children.add(c);
			}
			return c;
		}

		Node copy() {
			Node n = new Node(name);
			n.attrs.putAll(attrs);
			for (Node c : children) {
				n.children.add(c.copy());
			}
			return n;
		}
	}

	/** The device online and on the cloud, or null. */
	public static synchronized Cloud.Device reachable(String devID) {
		Cloud.Device d = Cloud.device(devID);
		return d != null && d.online ? d : null;
	}

	/** True when user (with this password) has the device on the account. */
	public static synchronized boolean hasAccess(String user, String password, String devID) {
		Cloud.Account a = Cloud.account(user);
		return a != null && a.password != null && a.password.equals(password) && a.devIDs.contains(devID);
	}

	/** The device when it is online and user (with this password) has it, else null (logged). */
	static synchronized Cloud.Device access(String user, String password, String devID, String what) {
		Cloud.Device d = reachable(devID);
		if (d == null || !hasAccess(user, password, devID)) {
			Log.w(TAG, what + " " + devID + " refused: " + (d == null ? "unknown or offline device" : "not on account " + user));
			return null;
		}
		return d;
	}

	/** lib360SetParamInfo: the device takes the set-param xml (true) or refuses it. */
	public static synchronized boolean setParam(String user, String password, String devID, String xml) {
		Cloud.Device d = access(user, password, devID, "set param");
		if (d == null) {
			return false;
		}
		String refused = apply(d, xml);
		Log.i(TAG, "set param " + devID + (refused == null ? " done" : " refused: " + refused));
		return refused == null;
	}

	/** lib360GetAllParamInfo: the device's configuration xml, or null. */
	public static synchronized String getParam(String user, String password, String devID) {
		Cloud.Device d = access(user, password, devID, "get param");
		return d == null ? null : configXml(d);
	}

	/** lib360Reboot. */
	public static synchronized boolean reboot(String user, String password, String devID) {
		Cloud.Device d = access(user, password, devID, "reboot");
		if (d != null) {
			reboot(d);
		}
		return d != null;
	}

	/** New360DelSubUserDevice: the device leaves the account (the owner gives it up). */
	public static synchronized boolean removeFromAccount(String user, String password, String devID) {
		Cloud.Account a = Cloud.account(user);
		if (a == null || a.password == null || !a.password.equals(password) || !a.devIDs.remove(devID)) {
			Log.w(TAG, "remove " + devID + " from " + user + " refused");
			return false;
		}
		Cloud.Device d = Cloud.device(devID);
		if (d != null && user.equals(d.owner)) {
			d.owner = null;
		}
		return true;
	}

	/** lib360SetDevLoctiony: renames a device the cloud knows. */
	public static synchronized boolean setLocation(String devID, String name) {
		Cloud.Device d = Cloud.device(devID);
		if (d == null || name == null || name.length() == 0) {
			return false;
		}
		rename(d, name);
		return true;
	}

	/** DeviceSysteam.SetDevTimeZone: 0, or -1 unknown/offline device or not the user's. */
	public static synchronized int setTimeZone(String user, String password, String devID, int index) {
		Cloud.Device d = access(user, password, devID, "time zone");
		if (d == null) {
			return -1;
		}
		setTimeZone(d, index);
		return 0;
	}

	/** Alarm-control mode of a multi-channel device: sets it (state 0, 1 or 2); 0 or -1. */
	public static synchronized int setAlarmControl(String user, String password, String devID, int state) {
		Cloud.Device d = access(user, password, devID, "alarm control");
		if (d == null || state < 0 || state > 2) {
			return -1;
		}
		d.params.put(ALARM_CONTROL, String.valueOf(state));
		return 0;
	}

	/** Alarm-control mode of a multi-channel device (2 until set), or -1. */
	public static synchronized int getAlarmControl(String user, String password, String devID) {
		Cloud.Device d = access(user, password, devID, "alarm control");
		if (d == null) {
			return -1;
		}
		String s = d.params.get(ALARM_CONTROL);
		return s == null ? 2 : Integer.parseInt(s);
	}

	/** The device's configuration document, made on first use from what the device is. */
	public static synchronized Node config(Cloud.Device d) {
		String xml = d.params.get(CONFIG);
		if (xml == null) {
			xml = "<Message><BASIC PUAID=\"" + esc(d.id) + "\" PUATYPE=\"" + d.type + "\" />"
					+ "<VERSION APP=\"V2.3.18\" HW=\"HW-V1.2\" />"
					+ "<OWNER IS360MODE=\"1\" NAME=\"" + esc(d.owner == null ? "" : d.owner) + "\" />"
					+ "<SYSTEM><LOCATION VALUE=\"" + esc(d.name) + "\" />"
					+ "<ALARM EN=\"1\" PRE_REC_TIME=\"5\" REC_TIME=\"30\" INTERVAL=\"60\" ALM_TIME=\"60\" />"
					+ "<LED AUTO=\"1\" /><SECRET STATE=\"0\" USER=\"\" START=\"\" END=\"\" />"
					+ "<SYSTIME TIME=\"\" TZ=\"76\" /><PLANS /><RECPLANS /><ZONES /></SYSTEM>"
					+ "<MEDIA><AUDIO AUDIOTYPE=\"0\" AUDIOCODE=\"1\" AUDIOSAMPLERATE=\"8000\" AUDIOSAMPLESIZE=\"16\""
					+ " MICVOL=\"50\" SPKVOL=\"50\" />"
					+ "<VIDEO><IMAGE MIRROR=\"0\" B=\"50\" C=\"50\" S=\"50\" H=\"50\" /></VIDEO></MEDIA>"
					+ "<NET><WIFI EN=\"1\" SSID=\"Home-WiFi\" PASSW=\"\" SECURITYTYPE=\"3\" ISHEX=\"0\""
					+ " IP=\"192.168.1." + (10 + Math.abs(d.id.hashCode() % 200)) + "\" MAC=\"00:1A:2B:"
					+ String.format("%02X:%02X:%02X", (d.id.hashCode() >> 16) & 0xFF, (d.id.hashCode() >> 8) & 0xFF,
							d.id.hashCode() & 0xFF)
					+ "\" SIGNAL=\"80\" /></NET></Message>";
			d.params.put(CONFIG, xml);
		}
		Node cfg = parse(xml);
		// the hub's zone list is its accessories, kept by the hub model (SmartCloud)
		Node zones = find(cfg, "ZONES");
		String rows = SmartCloud.zonesXml(d.id);
		if (zones == null && rows.length() > 0) {
			zones = cfg.childOrNew("SYSTEM").childOrNew("ZONES");
		}
		if (zones != null) {
			zones.children.clear();
			zones.children.addAll(parse("<ZONES>" + rows + "</ZONES>").children);
		}
		return cfg;
	}

	/** Keeps the configuration document; its zone rows are the hub model's and are not copied. */
	private static void store(Cloud.Device d, Node cfg) {
		Node zones = find(cfg, "ZONES");
		if (zones != null) {
			zones.children.clear();
		}
		d.params.put(CONFIG, write(cfg));
	}

	/** The configuration as the device sends it to a configuration query. */
	public static synchronized String configXml(Cloud.Device d) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + write(config(d));
	}

	/** The first element named name anywhere in the device's configuration, or null. */
	public static synchronized Node find(Cloud.Device d, String name) {
		return find(config(d), name);
	}

	/** One attribute of the first element named element, or null. */
	public static synchronized String get(Cloud.Device d, String element, String attr) {
		Node n = find(d, element);
		return n == null ? null : n.attrs.get(attr);
	}

	/** The attributes of every child of the list element (PLANS, RECPLANS, ZONES). */
	public static synchronized List<Map<String, String>> rows(Cloud.Device d, String list) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Node n = find(d, list);
		if (n != null) {
			for (Node c : n.children) {
				rows.add(new LinkedHashMap<String, String>(c.attrs));
			}
		}
		return rows;
	}

	/**
	 * Applies a set-param request (the library's MSG_SET_PARAM_V2_REQ / MSG_SET_DEVICEMODE_V2_REQ
	 * xml) to the device. The device takes the whole request or none of it: null when applied,
	 * otherwise why it refused.
	 */
	public static synchronized String apply(Cloud.Device d, String request) {
		Node req;
		try {
			req = parse(request);
		} catch (RuntimeException e) {
			return "malformed request";
		}
		Node body = req.child("DSW_BODY");
		if (body == null) {
			return "no DSW_BODY";
		}
		Node content = body.child("Message") != null ? body.child("Message") : body;
		Node cfg = config(d);
		String refused = check(content, cfg);
		if (refused != null) {
			return refused;
		}
		if (find(content, "ZONES") != null) {
			SmartCloud.applyZones(d.id, request);
		}
		merge(content, cfg);
		Node image = find(cfg, "IMAGE");
		if (image != null && "1".equals(image.attrs.remove("RESET"))) {
			for (String k : new String[] {"B", "C", "S", "H"}) {
				image.attrs.put(k, "50");
			}
		}
		Node location = find(cfg, "LOCATION");
		if (location != null && location.attrs.get("VALUE") != null) {
			d.name = location.attrs.get("VALUE");
		}
		store(d, cfg);
		return null;
	}

	/** Renames the device (its cloud name and its LOCATION). */
	public static synchronized void rename(Cloud.Device d, String name) {
		Node cfg = config(d);
		cfg.childOrNew("SYSTEM").childOrNew("LOCATION").attrs.put("VALUE", name);
		d.name = name;
		store(d, cfg);
	}

	/** Sets attributes of the first element named element (made under group when missing). */
	public static synchronized void put(Cloud.Device d, String group, String element, Map<String, String> values) {
		Node cfg = config(d);
		Node n = find(cfg, element);
		if (n == null) {
			n = cfg.childOrNew(group).childOrNew(element);
		}
		n.attrs.putAll(values);
		store(d, cfg);
	}

	/** Replaces the rows of a list element (PLANS ...) with rows named row. */
	public static synchronized String putRows(Cloud.Device d, String list, String row, List<Map<String, String>> rows) {
		Node n = new Node(list);
		for (Map<String, String> r : rows) {
			Node c = new Node(row);
			c.attrs.putAll(r);
			n.children.add(c);
		}
		Node cfg = config(d);
		String refused = check(n, cfg);
		if (refused != null) {
			return refused;
		}
		Node old = find(cfg, list);
		if (old == null) {
			old = cfg.childOrNew("SYSTEM").childOrNew(list);
		}
		old.children.clear();
		old.children.addAll(n.children);
		store(d, cfg);
		return null;
	}

	/** Restarts the device: it keeps its configuration and counts the restart. */
	public static synchronized void reboot(Cloud.Device d) {
		String n = d.params.get(REBOOTS);
		d.params.put(REBOOTS, String.valueOf(n == null ? 1 : Integer.parseInt(n) + 1));
	}

	/** Sets the time zone (1-based index); it shows in SYSTIME TZ and in the device list. */
	public static synchronized void setTimeZone(Cloud.Device d, int index) {
		Map<String, String> tz = new LinkedHashMap<String, String>();
		tz.put("TZ", String.valueOf(index));
		put(d, "SYSTEM", "SYSTIME", tz);
	}

	/** Why the device refuses the request elements (checked against its configuration), or null. */
	private static String check(Node src, Node cfg) {
		for (Node c : src.children) {
			if (isList(c)) {
				if (c.children.size() > MAX_PLANS && !c.name.equals("ZONES")) {
					return c.name + ": more than " + MAX_PLANS + " plans";
				}
				for (Node row : c.children) {
					String t = badTime(row.attrs.get("START"), row.attrs.get("END"));
					if (t != null) {
						return row.name + " " + t;
					}
				}
				continue;
			}
			String refused = checkElement(c, cfg);
			if (refused != null) {
				return refused;
			}
			refused = check(c, cfg);
			if (refused != null) {
				return refused;
			}
		}
		return null;
	}

	private static String checkElement(Node c, Node cfg) {
		Map<String, String> a = c.attrs;
		if (c.name.equals("IMAGE")) {
			for (String k : new String[] {"B", "C", "S", "H"}) {
				if (!isEmpty(a.get(k)) && !inRange(a.get(k), 0, 100)) {
					return "IMAGE " + k + "=" + a.get(k);
				}
			}
			if (!isEmpty(a.get("MIRROR")) && !inRange(a.get("MIRROR"), 0, 1)) {
				return "IMAGE MIRROR=" + a.get("MIRROR");
			}
		} else if (c.name.equals("ALARM")) {
			for (Map.Entry<String, String> e : a.entrySet()) {
				if (!isEmpty(e.getValue()) && !inRange(e.getValue(), 0, 3600)) {
					return "ALARM " + e.getKey() + "=" + e.getValue();
				}
			}
		} else if (c.name.equals("AUDIO")) {
			for (String k : new String[] {"MICVOL", "SPKVOL"}) {
				if (!isEmpty(a.get(k)) && !inRange(a.get(k), 0, 100)) {
					return "AUDIO " + k + "=" + a.get(k);
				}
			}
		} else if (c.name.equals("LED")) {
			if (!inRange(a.get("AUTO"), 0, 1)) {
				return "LED AUTO=" + a.get("AUTO");
			}
		} else if (c.name.equals("LOCATION")) {
			if (isEmpty(a.get("VALUE"))) {
				return "empty LOCATION";
			}
		} else if (c.name.equals("WIFI")) {
			if (isEmpty(a.get("SSID"))) {
				return "WIFI without SSID";
			}
		} else if (c.name.equals("SECRET")) {
			// privacy mode belongs to the phone that turned it on
			Node now = find(cfg, "SECRET");
			if (now != null && "1".equals(now.attrs.get("STATE")) && !isEmpty(now.attrs.get("USER"))
					&& !now.attrs.get("USER").equals(a.get("USER"))) {
				return "SECRET held by " + now.attrs.get("USER");
			}
		}
		return null;
	}

	/** Merges src's elements into dst: attributes with a value replace, list elements are replaced whole. */
	private static void merge(Node src, Node dst) {
		for (Node c : src.children) {
			if (c.name.equals("PUC_ID") || c.name.equals("ZONES")) {
				// ZONES went to the hub model (SmartCloud) in apply()
				continue;
			}
			Node d = find(dst, c.name);
			if (d == null) {
				d = dst.childOrNew(c.name);
			}
			if (isList(c)) {
				d.children.clear();
				for (Node row : c.children) {
					d.children.add(row.copy());
				}
				continue;
			}
			for (Map.Entry<String, String> e : c.attrs.entrySet()) {
				if (!isEmpty(e.getValue()) || c.name.equals("SECRET")) {
					d.attrs.put(e.getKey(), e.getValue());
				}
			}
			merge(c, d);
		}
	}

	/** A list element: PLANS of PLAN rows, RECPLANS of RECPLAN rows, ZONES of ZONE rows. */
	private static boolean isList(Node n) {
		if (!n.name.endsWith("S") || !n.attrs.isEmpty()) {
			return false;
		}
		String row = n.name.substring(0, n.name.length() - 1);
		for (Node c : n.children) {
			if (!c.name.equals(row)) {
				return false;
			}
		}
		return !n.children.isEmpty() || n.name.equals("PLANS") || n.name.equals("RECPLANS") || n.name.equals("ZONES");
	}

	private static String badTime(String start, String end) {
		if (start == null && end == null) {
			return null;
		}
		for (String t : new String[] {start, end}) {
			if (t == null || !t.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d")) {
				return "bad time " + t;
			}
		}
		return null;
	}

	private static boolean inRange(String v, int min, int max) {
		try {
			int n = Integer.parseInt(v.trim());
			return n >= min && n <= max;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Depth-first: the element itself or its first descendant named name. */
	static Node find(Node n, String name) {
		if (n.name.equals(name)) {
			return n;
		}
		for (Node c : n.children) {
			Node f = find(c, name);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	static Node parse(String xml) {
		try {
			XmlPullParser p = Xml.newPullParser();
			p.setInput(new StringReader(xml));
			List<Node> open = new ArrayList<Node>();
			Node root = null;
			for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				if (e == XmlPullParser.START_TAG) {
					Node n = new Node(p.getName());
					for (int i = 0; i < p.getAttributeCount(); i++) {
						n.attrs.put(p.getAttributeName(i), p.getAttributeValue(i));
					}
					if (open.isEmpty()) {
						root = n;
					} else {
						open.get(open.size() - 1).children.add(n);
					}
					open.add(n);
				} else if (e == XmlPullParser.END_TAG) {
					open.remove(open.size() - 1);
				}
			}
			if (root == null) {
				throw new IllegalArgumentException("no element");
			}
			return root;
		} catch (Exception e) {
			throw new IllegalArgumentException("bad xml: " + e.getMessage(), e);
		}
	}

	static String write(Node n) {
		StringBuilder sb = new StringBuilder("<").append(n.name);
		for (Map.Entry<String, String> e : n.attrs.entrySet()) {
			sb.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue())).append('"');
		}
		if (n.children.isEmpty()) {
			return sb.append(" />").toString();
		}
		sb.append('>');
		for (Node c : n.children) {
			sb.append(write(c));
		}
		return sb.append("</").append(n.name).append('>').toString();
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
