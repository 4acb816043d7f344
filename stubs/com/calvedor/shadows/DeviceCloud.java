// Stand-in for the cameras and hubs themselves, on the home network and on the cloud: a new
// camera hears the Wi-Fi settings the phone plays as sound, joins that Wi-Fi (when the password is
// right), answers the library's LAN discovery, is bound to an account, switched to cloud mode,
// and reports its run state and push settings. All of it is computed from the model in Cloud
// (device params) and ParamCloud (the device's configuration).
package com.calvedor.shadows;

import android.content.Context;
import android.media.AudioFormat;
import android.net.wifi.WifiManager;

import com.sellavio.lib360.push.GetuiApplication;
import com.syvorix.lib360net.net.HandlerDiscover;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceCloud {
	/** Device params of the stand-in (Cloud.Device.params). */
	static final String SETUP = "setup", LAN_SSID = "lan.ssid", LAN_IP = "lan.ip", SETID = "setid",
			CLOUD_MODE = "is360", PUSH = "push:", POLICE = "police";

	/** The Wi-Fi networks around (their access points): name to password ("" for an open one). */
	public static final Map<String, String> wifi = new LinkedHashMap<String, String>();

	/** Sound the devices heard: the tones, one per 4-bit nibble (1000 Hz + 200 Hz * n), framed by 4400/4600 Hz. */
	private static final StringBuilder heard = new StringBuilder();
	private static int discovery;
	private static boolean listening;

	static void reset() {
		synchronized (Cloud.class) {
			wifi.clear();
			heard.setLength(0);
			discovery++;
			listening = false;
		}
	}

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
				Map<String, String> net = new LinkedHashMap<String, String>();
				net.put("SSID", f[0]);
				net.put("PASSW", f[1]);
				net.put("IP", d.params.get(LAN_IP));
				ParamCloud.put(d, "NET", "WIFI", net);
				// A 360 camera goes to the cloud at once; the others after ChangeTo360Device.
				d.online = is360(d) || "1".equals(d.params.get(CLOUD_MODE));
			}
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
					List<String[]> answers = new ArrayList<String[]>();
					synchronized (Cloud.class) {
						if (discovery != run) {
							return;
						}
						String phoneSsid = phoneSsid();
						for (Cloud.Device d : Cloud.devices.values()) {
							String ssid = d.params.get(LAN_SSID);
							if (ssid != null && (phoneSsid == null || ssid.equals(phoneSsid))) {
								answers.add(new String[] {is360(d) ? "360" : "", answer(d)});
							}
						}
					}
					for (String[] a : answers) {
						if (a[0].equals("360")) {
							HandlerDiscover.onDiscover360Device(a[1]);
						} else {
							HandlerDiscover.onDiscoverDevice(a[1]);
						}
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

	/** The discovery answer of a device: the JSON LibJson.jsonPareCommonDeviceInfo / jsonPare360DeviceInfo read. */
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
			if (is360(d)) {
				o.put("nch", d.params.containsKey("chnCount") ? Integer.parseInt(d.params.get("chnCount")) : 1);
				o.put("setid", d.params.containsKey(SETID) ? d.params.get(SETID) : "");
			}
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

	/** New360SetBindService: alarm push of the device to this phone on (1) or off; false for a stranger's device. */
	static boolean push(String user, String password, String phoneID, String devID, int on) {
		synchronized (Cloud.class) {
			Cloud.Account a = Cloud.account(user);
			Cloud.Device d = Cloud.device(devID);
			if (a == null || !password.equals(a.password) || d == null || !a.devIDs.contains(devID)) {
				return false;
			}
			d.params.put(PUSH + phoneID, on == 1 ? "1" : "0");
			return true;
		}
	}

	/** True when the device pushes its alarms to this phone. */
	public static boolean pushesTo(Cloud.Device d, String phoneID) {
		synchronized (Cloud.class) {
			return "1".equals(d.params.get(PUSH + phoneID));
		}
	}

	/** The alarm-service registrations of the account's devices, as onBackGetPoliceInfoList reads them; "OK" for none. */
	static String policeList(String user) throws JSONException {
		synchronized (Cloud.class) {
			JSONArray list = new JSONArray();
			for (String id : Cloud.account(user).devIDs) {
				Cloud.Device d = Cloud.device(id);
				String target = d == null ? null : d.params.get(POLICE);
				if (target != null) {
					JSONObject o = new JSONObject();
					o.put("type", 110);
					o.put("devid", d.id);
					o.put("devsn", d.params.containsKey("sn") ? d.params.get("sn") : d.id);
					o.put("tid", 1);
					o.put("target", target);
					o.put("state", 1);
					o.put("reqTime", "");
					list.put(o);
				}
			}
			return list.length() == 0 ? "OK" : "{\"PoliceList\" : " + list + " }";
		}
	}

	/**
	 * lib360GetConfigLastModified: the run state of a device the user has, from its configuration
	 * ({"runstate" : {...} }, lastModified changes with the configuration), or null.
	 */
	static String runState(String user, String password, String devID) {
		synchronized (Cloud.class) {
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
	}

	private static String value(String v, String def) {
		return v == null || v.length() == 0 ? def : v;
	}
}
