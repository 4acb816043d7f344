// Stand-in for the dealer server's device list (CalneDorImpl.GetUrlDevlist): POST
// /ZawjGetDevices?un=<user>&up=<password> answers the account's devices, owned and shared, as GBK
// XML (DevCfgInfoPullParer.pareDevlist), or a negative recCode (-500) for a wrong login.
package com.calvedor.shadows;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class DealerHttp implements HttpHandler {
	private static final String TAG = "DealerHttp";
	static final String PATH = "/ZawjGetDevices";

	private DealerHttp() {
	}

	static void register(HttpServer server) {
		server.createContext(PATH, new DealerHttp());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String xml = devList(q.get("un"), q.get("up"));
		Log.i(TAG, ex.getRequestMethod() + " " + PATH + " un=" + q.get("un") + " -> " + xml);
		CloudHttpServer.reply(ex, 200, "text/xml; charset=GBK", xml.getBytes(Charset.forName("GBK")));
	}

	static String devList(String user, String password) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?><DevList>");
		synchronized (DeviceCloud.class) {
			Cloud.Account a = DeviceCloud.login(user, password);
			if (a == null) {
				return sb.append("<recCode>").append(DeviceCloud.ERR_LOGIN).append("</recCode></DevList>").toString();
			}
			sb.append("<recCode>0</recCode>");
			for (String id : a.devIDs) {
				Cloud.Device d = Cloud.device(id);
				if (d == null) {
					continue;
				}
				sb.append("<Item><ID>").append(DeviceCloud.numId(d.id)).append("</ID>")
						.append("<Device>").append(xml(d.id)).append("</Device>")
						.append("<Type>").append(d.type).append("</Type>")
						.append("<Online>").append(d.online ? 1 : 0).append("</Online>")
						.append("<StreamServer>").append(DeviceCloud.HOST).append("</StreamServer>")
						.append("<StreamPort>").append(DeviceCloud.STREAM_PORT).append("</StreamPort>")
						.append("<SignalServer>").append(DeviceCloud.HOST).append("</SignalServer>")
						.append("<SignalPort>").append(DeviceCloud.SIGNAL_PORT).append("</SignalPort>")
						.append("<Location>").append(xml(d.name)).append("</Location>")
						.append("<Model>").append(param(d, "model", "0")).append("</Model>")
						.append("<State>").append(param(d, "state", "0")).append("</State>")
						.append("<Fortify>").append(param(d, "fortify", "0")).append("</Fortify></Item>");
			}
		}
		return sb.append("</DevList>").toString();
	}

	private static String param(Cloud.Device d, String name, String def) {
		String v = d.params.get(name);
		return v == null ? def : v;
	}

	private static String xml(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
