// Stand-in for the vihiapi accessory calls (vihiapi/devaccessory/...) that ClientApiExAssaint makes
// for hubs on GPRS: the cloud relays each to the hub's accessory list in DeviceCloud.
// Replies are the vihiapi Result: {"code":0,"message":"ok"}; code != 0 is a refusal.
package com.calvedor.shadows;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessoryHttp implements HttpHandler {
	private static final String TAG = "AccessoryHttp";
	static final String PATH = "/vihiManager/vihiapi/devaccessory/";
	/** Enable bit of a zone action (SmartDeviceAssistant.ZONE_ENABLE). */
	private static final int ZONE_ENABLE = 0x8000;

	private AccessoryHttp() {
	}

	static void register(HttpServer server) {
		server.createContext(PATH, new AccessoryHttp());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String call = ex.getRequestURI().getPath().substring(PATH.length()).replace("/", "");
		int code;
		try {
			JSONObject in = new JSONObject(CloudHttpServer.body(ex));
			if (call.equals("accessory")) {
				// the enable flag travels beside the action; the hub keeps it as the action's enable bit
				int action = in.getInt("action");
				action = in.optBoolean("enable") ? (action | ZONE_ENABLE) : (action & ~ZONE_ENABLE);
				code = DeviceCloud.updateZone(in.getString("devid"), in.getString("accId"), in.optString("newName"),
						action, in.getInt("delay"), in.getInt("zonetype"), in.optInt("ptzset"), in.optInt("chnID"));
			} else if (call.equals("delete")) {
				code = DeviceCloud.deleteZone(in.getString("devid"), in.getString("accId"));
			} else {
				CloudHttpServer.reply(ex, 404, "{\"code\":404,\"message\":\"no such call\"}");
				return;
			}
		} catch (JSONException e) {
			code = 400;
		}
		String reply = "{\"code\":" + code + ",\"message\":\"" + (code == 0 ? "ok" : "refused") + "\"}";
		Log.i(TAG, call + " -> " + reply);
		CloudHttpServer.reply(ex, 200, reply);
	}
}
