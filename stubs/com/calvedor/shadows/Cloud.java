// Stand-in for the cloud server and the cameras/hubs that the native library commonnet reaches:
// one small in-process model, shared by the shadows of the native classes (robolectric.properties)
// and the stand-in's HTTP server. Every answer is computed from what was registered, added or set.
package com.calvedor.shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cloud {
	static {
		// the cloud's HTTP side runs from the first use of the model
		try {
			CloudHttpServer.start();
		} catch (java.io.IOException e) {
			throw new IllegalStateException("stand-in HTTP server", e);
		}
	}

	/** -1 until the app calls lib360Init (LibNet360.New360GetLibRunState). */
	public static int libRunState = -1;

	/** A cloud account (user is zone + phone, as the app sends it). */
	public static class Account {
		public String user;
		public String password;
		/** Devices bound to this account, and devices shared with it. */
		public final List<String> devIDs = new ArrayList<String>();
		/** Anything else an account keeps, by name. */
		public final Map<String, String> info = new LinkedHashMap<String, String>();
		/** Account protection: when on, only a known terminal may log in (-400 for another phone). */
		public boolean terminalLock;
		/** Phones that logged in to this account (login terminals); the first is the main phone. */
		public final List<Terminal> terminals = new ArrayList<Terminal>();
	}

	/** A phone that logged in to an account (the terminal list: PhoneList id, imei, desc, en, ip, last, add, type). */
	public static class Terminal {
		public int id;
		/** The phone's identifier (IMEI / phone ID). */
		public String imei;
		public String desc = "";
		public boolean enabled = true;
		public String ip = "127.0.0.1";
		/** When it was added and when it last logged in ("yyyy-MM-dd HH:mm:ss"). */
		public String added = "";
		public String last = "";
		/** 1 for the account's main phone, 0 for the others. */
		public int type;
		/** Logged in now (until the library logs it out). */
		public boolean online;
	}

	/** False while the cloud cannot be reached: requests wait for their timeout or until the library stops them. */
	public static volatile boolean reachable = true;

	/** A camera or hub, with its parameters by section name. */
	public static class Device {
		public String id;
		public int type;
		public String name = "";
		public boolean online = true;
		public String owner;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
	}

	public static final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	public static final Map<String, Device> devices = new LinkedHashMap<String, Device>();

	public static synchronized Account account(String user) {
		return user == null ? null : accounts.get(user);
	}

	public static synchronized Device device(String id) {
		return id == null ? null : devices.get(id);
	}

	/** Puts a device on the cloud, bound to owner (a camera that was set up and bound). */
	public static synchronized Device addDevice(String owner, String id, int type, String name) {
		Device d = new Device();
		d.id = id;
		d.type = type;
		d.name = name;
		d.owner = owner;
		devices.put(id, d);
		Account a = accounts.get(owner);
		if (a != null && !a.devIDs.contains(id)) {
			a.devIDs.add(id);
		}
		return d;
	}

	/** Forgets everything (a new process). */
	public static synchronized void reset() {
		libRunState = -1;
		accounts.clear();
		devices.clear();
		reachable = true;
		AccountCloud.reset();
		AccountSmsCloud.reset();
		DeviceCloud.reset();
		AccountBind.reset();
		AlarmCloud.reset();
		SmartCloud.reset();
	}
}
