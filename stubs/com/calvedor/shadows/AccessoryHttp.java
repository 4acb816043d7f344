// Stand-in for the vihiapi accessory calls (vihiapi/devaccessory/...) that the app makes for hubs
// on GPRS (ClientApiExAssaint, Add_HardWare_Setname, the security tab): the stand-in's HTTP server
// hands each to SmartHttpApi, which answers from the hub model (SmartCloud).
// Replies are the vihiapi Result: {"code":0,"message":"",...}; code != 0 is a refusal.
package com.calvedor.shadows;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

public final class AccessoryHttp implements HttpHandler {
	private static final String TAG = "AccessoryHttp";
	static final String PATH = "/vihiManager/" + SmartHttpApi.PREFIX;

	private AccessoryHttp() {
	}

	static void register(HttpServer server) {
		server.createContext(PATH, new AccessoryHttp());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String reply = SmartHttpApi.handle(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
				CloudHttpServer.body(ex));
		Log.i(TAG, ex.getRequestURI().getPath() + " -> " + reply);
		CloudHttpServer.reply(ex, 200, reply);
	}
}
