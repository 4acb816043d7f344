// Stand-in for the vihiapi device-parameter calls (vihiapi/devparam/...) that the settings screens
// and the remote make for devices on GPRS: the cloud relays each to the device model of ParamCloud
// (the remote's commands to RemoteCloud).
// Replies are the vihiapi Result: {"code":0,"message":"ok","data":...}; code != 0 is a refusal.
package com.calvedor.shadows;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsHttp implements HttpHandler {
	private static final String TAG = "SettingsHttp";
	static final String PATH = "/vihiManager/vihiapi/devparam/";

	private SettingsHttp() {
	}

	static void register(HttpServer server) {
		server.createContext(PATH, new SettingsHttp());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String call = ex.getRequestURI().getPath().substring(PATH.length()).replace("/", "");
		boolean post = "POST".equals(ex.getRequestMethod());
		JSONObject in = post ? JSON.parseObject(CloudHttpServer.body(ex)) : query(ex.getRequestURI().getRawQuery());
		Object data = null;
		String refused;
		synchronized (ParamCloud.class) {
			Cloud.Device d = in == null ? null : ParamCloud.reachable(in.getString("devid"));
			if (d == null) {
				refused = "device offline or unknown";
			} else if (call.equals("basicinfo") && !post) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("id", ParamCloud.get(d, "BASIC", "PUAID"));
				m.put("devtype", ParamCloud.get(d, "BASIC", "PUATYPE"));
				m.put("appVersion", ParamCloud.get(d, "VERSION", "APP"));
				m.put("hdVersion", ParamCloud.get(d, "VERSION", "HW"));
				m.put("ip", ParamCloud.get(d, "WIFI", "IP"));
				data = m;
				refused = null;
			} else if (call.equals("alarm") && !post) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("devid", d.id);
				m.put("interval", ParamCloud.get(d, "ALARM", "INTERVAL"));
				m.put("recTime", ParamCloud.get(d, "ALARM", "REC_TIME"));
				m.put("durationTime", ParamCloud.get(d, "ALARM", "ALM_TIME"));
				data = m;
				refused = null;
			} else if (call.equals("alarm")) {
				refused = ParamCloud.apply(d, request("<SYSTEM><ALARM INTERVAL=\"" + esc(in.getString("interval"))
						+ "\" REC_TIME=\"" + esc(in.getString("recTime")) + "\" ALM_TIME=\""
						+ esc(in.getString("durationTime")) + "\" /></SYSTEM>"));
			} else if (call.equals("alarmplan") && !post) {
				List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
				for (Map<String, String> r : ParamCloud.rows(d, "PLANS")) {
					Map<String, Object> m = new LinkedHashMap<String, Object>();
					m.put("start", r.get("START"));
					m.put("end", r.get("END"));
					m.put("recycle", Integer.parseInt(r.get("RECYCLE")));
					m.put("action", Integer.parseInt(r.get("ACTION")));
					plans.add(m);
				}
				data = plans;
				refused = null;
			} else if (call.equals("alarmplan")) {
				StringBuilder rows = new StringBuilder();
				JSONArray items = in.getJSONArray("items");
				for (int i = 0; items != null && i < items.size(); i++) {
					JSONObject it = items.getJSONObject(i);
					rows.append("<PLAN ACTION=\"").append(it.getIntValue("action")).append("\" START=\"")
							.append(esc(it.getString("start"))).append("\" END=\"").append(esc(it.getString("end")))
							.append("\" RECYCLE=\"").append(it.getIntValue("recycle")).append("\" />");
				}
				refused = ParamCloud.apply(d, request("<SYSTEM><PLANS>" + rows + "</PLANS></SYSTEM>"));
			} else if (call.equals("devname") && post) {
				refused = ParamCloud.apply(d, request("<SYSTEM><LOCATION VALUE=\"" + esc(in.getString("location"))
						+ "\" /></SYSTEM>"));
			} else if (call.equals("remotecontrol") && post) {
				// the host's remote (arm, disarm, SOS, mute), as the library path carries it out
				refused = RemoteCloud.carry(d, in.getIntValue("state"), "vihiapi") ? null : "unknown command";
			} else if (call.equals("reboot") && post) {
				ParamCloud.reboot(d);
				refused = null;
			} else {
				CloudHttpServer.reply(ex, 404, "{\"code\":404,\"message\":\"no such call\"}");
				return;
			}
		}
		Log.i(TAG, ex.getRequestMethod() + " " + call + (refused == null ? " ok" : " refused: " + refused));
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("code", refused == null ? 0 : 1);
		result.put("message", refused == null ? "ok" : refused);
		result.put("data", data);
		CloudHttpServer.reply(ex, 200, JSON.toJSONString(result));
	}

	/** A set-param request as the library sends it, around the given elements. */
	private static String request(String elements) {
		return "<Message MsgType=\"MSG_SET_PARAM_V2_REQ\"><DSW_BODY><Message>" + elements + "</Message></DSW_BODY></Message>";
	}

	private static String esc(String s) {
		return ParamCloud.esc(s);
	}

	private static JSONObject query(String raw) throws IOException {
		JSONObject q = new JSONObject();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int eq = kv.indexOf('=');
				if (eq > 0) {
					q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}
}
