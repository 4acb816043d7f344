// Stand-in for the RF/IR transponders (zone type 18) on the hubs, which learn the codes of
// physical remotes and send IR codes, and for the cloud's backup store that keeps an account's IR
// remote table (InfraredRemotesTable). Part of the Cloud model: ShadowDalneTia answers from it.
// Every answer is computed from what was added, learned, sent or uploaded before.
package com.calvedor.shadows;

import com.sellavio.util.Constant;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IrCloud {

	/** State bit (st0) of a transponder: the last IR code asked for has been sent out. */
	public static final long SENT = 1L << 27;

	private IrCloud() {
	}

	/** An RF/IR transponder paired with a hub (an accessory whose id starts with "18"). */
	public static class Transponder {
		public String devID;
		public String id;
		public String name;
		/** In learn mode: the next code a physical remote shows it is kept. */
		public boolean learning;
		/** The code it learned, until the app has taken it. */
		public String learned = "";
		/** Every IR code it sent out, oldest first. */
		public final List<String> sent = new ArrayList<String>();
		public long flags;
	}

	/** A backup file of an account. */
	public static class Backup {
		public long id;
		public String name;
		public byte[] data;
		public String updateTime;
		long time;
	}

	private static final Map<String, Transponder> transponders = new LinkedHashMap<String, Transponder>();
	private static final Map<String, List<Backup>> backups = new LinkedHashMap<String, List<Backup>>();
	private static long lastBackupID = 0;

	public static synchronized void reset() {
		transponders.clear();
		backups.clear();
		lastBackupID = 0;
	}

	private static String key(String devID, String zoneID) {
		return devID + "/" + (zoneID == null ? "" : zoneID.toUpperCase(Locale.US));
	}

	/**
	 * Pairs a transponder with the hub: the hub knows it and lists it as a zone of its
	 * configuration (what the app reads as the hub's zone list).
	 */
	public static synchronized Transponder addTransponder(Cloud.Device hub, String zoneID, String name) {
		Transponder t = new Transponder();
		t.devID = hub.id;
		t.id = zoneID.toUpperCase(Locale.US);
		t.name = name;
		transponders.put(key(hub.id, zoneID), t);
		// the hub's accessory list (SmartCloud) holds the transponder as a zone
		SmartCloud.addAccessory(hub.id, t.id, name, 41990);
		return t;
	}

	public static synchronized Transponder transponder(String devID, String zoneID) {
		return transponders.get(key(devID, zoneID));
	}

	/** A key of a physical remote pressed in front of the transponder; true when it learned the code. */
	public static synchronized boolean press(String devID, String zoneID, String code) {
		Transponder t = transponder(devID, zoneID);
		if (t == null || !t.learning) {
			return false;
		}
		t.learned = code;
		t.learning = false;
		return true;
	}

	/** The account may reach the hub: it owns it or it was shared with it, and the hub is online. */
	public static boolean reachable(String user, String devID) {
		Cloud.Device d = Cloud.device(devID);
		if (!Cloud.reachable || d == null || !d.online || user == null) {
			return false;
		}
		Cloud.Account a = Cloud.account(user);
		return user.equals(d.owner) || (a != null && a.devIDs.contains(devID));
	}

	private static String attr(String xml, String name) {
		Matcher m = Pattern.compile(name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml == null ? "" : xml);
		return m.find() ? m.group(1) : null;
	}

	/**
	 * An IR_OPT command to an accessory of devID: LEARN puts the transponder in learn mode, SEND
	 * sends the code of IR. 0 when the transponder took it, -1 hub not reachable, -3 a command it
	 * does not know; null when smartID is not a transponder on devID.
	 */
	public static synchronized Integer control(String user, String devID, String smartID, String action, String xml) {
		if (smartID == null || !smartID.startsWith(Constant.RF_IR_MODE)) {
			return null;
		}
		if (!reachable(user, devID)) {
			return -1;
		}
		Transponder t = transponder(devID, smartID);
		if (t == null) {
			return null;
		}
		String val = attr(xml, "VAL");
		if (!"IR_OPT".equals(action)) {
			return -3;
		}
		if ("LEARN".equals(val)) {
			t.learning = true;
			t.learned = "";
			t.flags &= ~SENT;
			return 0;
		}
		String ir = attr(xml, "IR");
		if ("SEND".equals(val) && ir != null && ir.length() > 0) {
			t.learning = false;
			t.sent.add(ir);
			t.flags |= SENT;
			return 0;
		}
		return -3;
	}

	/**
	 * The transponder's "SmartDeviceState" (exdata = the code it learned); a query with st0 bits
	 * set acknowledges them, and with them the learned code. Null when smartID is not a
	 * transponder on devID.
	 */
	public static synchronized String state(String devID, String smartID, long ack) {
		Transponder t = transponder(devID, smartID);
		if (t == null) {
			return null;
		}
		if (ack != 0) {
			t.flags &= ~ack;
			t.learned = "";
		}
		return "{\"id\":\"" + t.id + "\",\"st0\":" + t.flags + ",\"st1\":0,\"st2\":0,\"st3\":0,\"exdata\":"
				+ JSONObject.quote(t.learned) + "}";
	}

	// ---- backups ----

	/** Account check of the cloud calls: 0 good, -1 cloud not reachable, -500 wrong user or password. */
	public static int login(String user, String password) {
		if (!Cloud.reachable) {
			return -1;
		}
		Cloud.Account a = Cloud.account(user);
		return a != null && a.password != null && a.password.equals(password) ? 0 : DeviceCloud.ERR_LOGIN;
	}

	/** The account's backup with this id, or (id 0) with this name. */
	public static synchronized Backup backup(String user, long id, String name) {
		List<Backup> l = backups.get(user);
		for (int i = 0; l != null && i < l.size(); i++) {
			Backup b = l.get(i);
			if (id != 0 ? b.id == id : b.name.equals(name)) {
				return b;
			}
		}
		return null;
	}

	/** Stores data as the backup (a new one gets the next id); its update time moves on. */
	public static synchronized Backup putBackup(String user, long id, String name, byte[] data) {
		Backup b = backup(user, id, name);
		if (b == null) {
			if (id != 0 || name == null || name.length() == 0) {
				return null;
			}
			b = new Backup();
			b.id = ++lastBackupID;
			b.name = name;
			List<Backup> l = backups.get(user);
			if (l == null) {
				l = new ArrayList<Backup>();
				backups.put(user, l);
			}
			l.add(b);
		}
		b.data = data;
		// a later upload always has a later time, even within the same second
		b.time = Math.max(System.currentTimeMillis(), b.time + 1000);
		b.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(b.time));
		return b;
	}

	public static synchronized boolean deleteBackup(String user, long id, String name) {
		Backup b = backup(user, id, name);
		return b != null && backups.get(user).remove(b);
	}
}
