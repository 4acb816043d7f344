// Stand-in for the cloud server and the cameras/hubs that the native library commonnet reaches:
// one small in-process model, shared by the shadows of the native classes (robolectric.properties)
// and the stand-in's HTTP server. Every answer is computed from what was registered, added or set.
package com.calvedor.shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cloud {
	/** -1 until the app calls lib360Init (LibNet360.New360GetLibRunState). */
	public static int libRunState = -1;

	/** A cloud account. */
	public static class Account {
		public String user;
		public String password;
		public final List<String> devIDs = new ArrayList<String>();
	}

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

	/** Forgets everything (a new process). */
	public static synchronized void reset() {
		libRunState = -1;
		accounts.clear();
		devices.clear();
	}
}
