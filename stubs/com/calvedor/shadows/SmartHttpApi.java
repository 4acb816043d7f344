// Stand-in for the accessory endpoints of the vihiapi REST server (vihiapi/devaccessory/*), the
// route the app takes for hubs that are on GPRS: answers from the hub model in SmartCloud.
// The stand-in's HTTP server (CloudHttpServer) hands every request whose path starts with
// PREFIX to handle() and sends back the JSON it returns.
package com.calvedor.shadows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class SmartHttpApi {
	public static final String PREFIX = "vihiapi/devaccessory/";

	/**
	 * One request: path relative to the base URL (e.g. "vihiapi/devaccessory/devacc"), its query
	 * string (may be null) and body (JSON, may be empty). Returns the Result JSON {code, message,
	 * data}; code 0 is success.
	 */
	public static String handle(String path, String query, String body) {
		try {
			String op = path.substring(path.indexOf(PREFIX) + PREFIX.length());
			if (op.startsWith("devacc")) {
				Map<String, String> q = query(query);
				return list(q.get("devid"), q.get("account"));
			}
			JSONObject in = new JSONObject(body == null || body.isEmpty() ? "{}" : body);
			String devid = in.optString("devid");
			String accId = in.optString("accId");
			String account = in.optString("account", null);
			long smartID = Long.parseLong(accId, 16);
			SmartCloud.Accessory a = SmartCloud.accessory(devid, accId);
			int ret;
			if (op.startsWith("bindcam")) {
				ret = SmartCloud.add(devid, smartID, in.optString("name"), in.optInt("action"), in.optInt("delay"),
						in.optInt("zonetype"), owner(devid, account), in.optInt("ptzset"), in.optInt("chnID"), 0, 0);
				return ret == -2 ? result(1, "accessory already added") : result(ret == 0 ? 0 : 2, ret == 0 ? "" : "error " + ret);
			}
			if (a == null) return result(2, "no such accessory");
			if (op.startsWith("delete")) {
				ret = SmartCloud.delete(devid, smartID, owner(devid, account));
			} else if (op.startsWith("accessory")) {
				int action = in.has("enable") ? (in.optBoolean("enable") ? in.optInt("action", a.action) | 0x8000
						: in.optInt("action", a.action) & ~0x8000) : in.optInt("action", a.action);
				ret = SmartCloud.update(devid, smartID, in.optString("newName", a.name), action, in.optInt("delay", a.delay),
						in.optInt("zonetype", a.zoneType), owner(devid, account), in.optInt("ptzset", a.ptzSet),
						in.optInt("chnID", a.bindChn), a.live, a.ch);
			} else if (op.startsWith("enable")) {
				int action = in.optBoolean("enable") ? a.action | 0x8000 : a.action & ~0x8000;
				ret = SmartCloud.update(devid, smartID, a.name, action, a.delay, a.zoneType, owner(devid, account),
						a.ptzSet, a.bindChn, a.live, a.ch);
			} else if (op.startsWith("delay")) {
				ret = SmartCloud.update(devid, smartID, a.name, a.action, in.optInt("delay", a.delay), a.zoneType,
						owner(devid, account), a.ptzSet, a.bindChn, a.live, a.ch);
			} else if (op.startsWith("name")) {
				ret = SmartCloud.update(devid, smartID, in.optString("newName", in.optString("name", a.name)), a.action,
						a.delay, a.zoneType, owner(devid, account), a.ptzSet, a.bindChn, a.live, a.ch);
			} else {
				return result(404, "unknown " + op);
			}
			return result(ret == 0 ? 0 : 2, ret == 0 ? "" : "error " + ret);
		} catch (JSONException | RuntimeException e) {
			return result(3, "bad request");
		}
	}

	/** The account a request acts for: the one it names, else the hub's owner. */
	private static String owner(String devid, String account) {
		if (account != null && account.length() > 0) return account;
		Cloud.Device d = Cloud.device(devid);
		return d == null ? null : d.owner;
	}

	/** The hub's accessories as the app's SmartHomeDevInfoFourth list. */
	private static String list(String devid, String account) throws JSONException {
		Cloud.Device d = Cloud.device(devid);
		if (d == null) return result(2, "no such device");
		JSONArray arr = new JSONArray();
		synchronized (SmartCloud.class) {
			for (SmartCloud.Accessory a : SmartCloud.hub(devid).accessories.values()) {
				JSONObject o = new JSONObject();
				o.put("aid", a.id);
				o.put("devid", devid);
				o.put("name", a.name);
				o.put("action", "" + a.action);
				o.put("zonetype", "" + a.zoneType);
				o.put("delay", "" + a.delay);
				o.put("enable", (a.action & 0x8000) != 0 ? "ON" : "OFF");
				o.put("enableDelete", (a.action & 0x4000) != 0 ? "false" : "true");
				o.put("chnid", "" + a.bindChn);
				o.put("ptzset", "" + a.ptzSet);
				o.put("type", "1");
				o.put("Sample0", "" + a.st0());
				o.put("Sample1", "" + a.st1);
				o.put("Sample2", "" + a.st2);
				o.put("Sample3", "" + a.st3);
				arr.put(o);
			}
		}
		JSONObject out = new JSONObject();
		out.put("code", 0);
		out.put("message", "");
		out.put("data", arr);
		return out.toString();
	}

	private static String result(int code, String message) {
		try {
			JSONObject out = new JSONObject();
			out.put("code", code);
			out.put("message", message);
			// a refusal carries no data: every call's Result type (a list for devacc) reads it as null
			out.put("data", code == 0 ? "OK" : null);
			return out.toString();
		} catch (JSONException e) {
			return "{\"code\":3}";
		}
	}

	private static Map<String, String> query(String query) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (query == null) return m;
		for (String kv : query.split("&")) {
			int i = kv.indexOf('=');
			try {
				if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			} catch (java.io.UnsupportedEncodingException e) {
				m.put(kv.substring(0, i), kv.substring(i + 1));
			}
		}
		return m;
	}
}
