// Stand-in for the HTTP hosts the app names (the vihiapi REST host at 203.0.113.x, the dealer
// server): the JDK's HTTP server on 127.0.0.1, answering from the same model as the native
// stand-in (Cloud). start() points the app's one setting for the vihiapi host (the system
// property "vihiapi.baseurl", read by MyRetrofit) at it; the dealer server is reached as host().
// It starts with the model (Cloud); each domain registers its paths in start().
package com.calvedor.shadows;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class CloudHttpServer {
	private static HttpServer server;

	private CloudHttpServer() {
	}

	/** Starts the server once (later calls keep it) and sets the app's base-URL setting; returns the port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			DealerHttp.register(s);
			AccessoryHttp.register(s);
			SettingsHttp.register(s);
			s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "CloudHttpServer");
					t.setDaemon(true);
					return t;
				}
			}));
			s.start();
			server = s;
		}
		System.setProperty(com.sellavio.retrofit.MyRetrofit.BASE_URL_SETTING, baseUrl());
		return port();
	}

	public static synchronized int port() {
		return server == null ? -1 : server.getAddress().getPort();
	}

	/** The server's address as the app's server settings take it: "127.0.0.1:port". */
	public static String host() {
		return "127.0.0.1:" + port();
	}

	/** The base URL the app's vihiapi clients use against this server. */
	public static String baseUrl() {
		return "http://127.0.0.1:" + port() + "/vihiManager/";
	}

	static String body(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	static void reply(HttpExchange ex, int status, String json) throws IOException {
		reply(ex, status, "application/json; charset=utf-8", json.getBytes("UTF-8"));
	}

	static void reply(HttpExchange ex, int status, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}
}
